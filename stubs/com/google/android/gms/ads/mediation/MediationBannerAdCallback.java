// Stand-in for Google Mobile Ads mediation: banner events.
package com.google.android.gms.ads.mediation;

public interface MediationBannerAdCallback extends MediationAdCallback {
}
