// Stand-in for Google Mobile Ads mediation: load result of a mediated ad; success hands back the ad's event callback.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT> {
    MediationAdCallbackT onSuccess(MediationAdT ad);
    void onFailure(AdError error);

    default void onFailure(String error) { onFailure(new AdError(0, error, "undefined")); }
}
