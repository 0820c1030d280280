// Stand-in for the User Messaging Platform: no consent server; consent updates succeed, ads may be requested,
// and the consent form is dismissed with no error. Callbacks come on the main looper.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ConsentForm FORM = (activity, listener) -> MAIN.post(() -> listener.onConsentFormDismissed(null));
    private static ConsentInformation info;

    private UserMessagingPlatform() {}

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (info == null) info = new ConsentInformation() {
            @Override public void requestConsentInfoUpdate(Activity a, ConsentRequestParameters p, OnConsentInfoUpdateSuccessListener s, OnConsentInfoUpdateFailureListener f) {
                MAIN.post(s::onConsentInfoUpdateSuccess);
            }
            @Override public boolean canRequestAds() { return true; }
        };
        return info;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        FORM.show(activity, listener);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }
}
