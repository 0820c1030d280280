// Stand-in for the admob adapter library's Facebook native ad holder (renamed package): only the mediation callback the app reads.
package mediation;

public class FacebookNativeAd {
    public com.google.android.gms.ads.mediation.MediationNativeAdCallback mediationCallback;
}
