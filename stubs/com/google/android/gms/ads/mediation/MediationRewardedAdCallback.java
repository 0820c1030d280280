// Stand-in for Google Mobile Ads mediation: rewarded ad events.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.rewarded.RewardItem;

public interface MediationRewardedAdCallback extends MediationAdCallback {
    void onAdFailedToShow(AdError error);
    void onUserEarnedReward(RewardItem item);

    default void onAdFailedToShow(String error) { onAdFailedToShow(new AdError(0, error, "undefined")); }
}
