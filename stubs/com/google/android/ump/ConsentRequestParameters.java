// Stand-in for the User Messaging Platform: parameters of a consent information update.
package com.google.android.ump;

public class ConsentRequestParameters {
    public static final class Builder {
        /**
         * The flag is dropped here; the real builder keeps it for the consent request.
         */
        public Builder setTagForUnderAgeOfConsent(boolean tag) { return this; }
        public ConsentRequestParameters build() { return new ConsentRequestParameters(); }
    }
}
