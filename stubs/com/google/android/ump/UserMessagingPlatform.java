// Stand-in for the User Messaging Platform: no consent server; consent updates succeed with consent NOT_REQUIRED,
// ads may be requested, and form loading calls back with no error. Callbacks come on the main looper.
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
            private int status = ConsentStatus.UNKNOWN;

            @Override public void requestConsentInfoUpdate(Activity a, ConsentRequestParameters p, OnConsentInfoUpdateSuccessListener s, OnConsentInfoUpdateFailureListener f) {
                MAIN.post(() -> { status = ConsentStatus.NOT_REQUIRED; s.onConsentInfoUpdateSuccess(); });
            }
            @Override public boolean canRequestAds() { return true; }
            @Override public int getConsentStatus() { return status; }
            @Override public boolean isConsentFormAvailable() { return false; }
            @Override public void reset() { status = ConsentStatus.UNKNOWN; }
        };
        return info;
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener success, OnConsentFormLoadFailureListener failure) {
        MAIN.post(() -> success.onConsentFormLoadSuccess(FORM));
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        FORM.show(activity, listener);
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }
}
