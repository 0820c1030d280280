// Stand-in for the admob adapter library's native ad mapper (renamed package).
package mediation;

public class NativeAdMapper extends com.google.android.gms.ads.mediation.UnifiedNativeAdMapper {}
