// Stand-in for Google Mobile Ads mediation: maps a network's native ad to the SDK's native ad.
package com.google.android.gms.ads.mediation;

public class UnifiedNativeAdMapper {
}
