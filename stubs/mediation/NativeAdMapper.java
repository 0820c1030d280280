// Stand-in for the admob adapter library's native ad mapper (renamed package): maps the loaded native ad for mediation.
package mediation;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdMapper extends com.google.android.gms.ads.mediation.UnifiedNativeAdMapper {
    public final NativeAd nativeAd;

    public NativeAdMapper(NativeAd nativeAd) { this.nativeAd = nativeAd; }
}
