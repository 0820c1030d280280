package app.ads

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Ad bookkeeping shared by the screens' ad callbacks: the next interstitial is loaded once one has
 * been shown, bound native ads are recorded, and paid impressions are reported as revenue.
 */
object AdLoader2 {
    /** The application context of the last load, which the revenue events are sent with. */
    private var appContext: Context? = null

    /** Loads the next interstitial with the ids the manager used last (one load at a time). */
    fun load(context: Context) {
        // Kept for trackRevenue, so revenue logged before the first load goes out with a null
        // context.
        appContext = context.applicationContext
        // The no-op callbacks mean no caller waits on this load's result.
        AdManager.getInstance(context.applicationContext).loadInterstitial(null, {}, {})
    }

    fun loadAd(context: Context) = load(context)

    fun notifyAction(context: Context) = load(context)

    /**
     * Both names record the ad in NativeAdCache, which ignores null ads and repeats.
     */
    fun handleLoadedAd(nativeAd: NativeAd) = NativeAdCache.register(nativeAd)

    fun rememberAd(nativeAd: NativeAd) = NativeAdCache.register(nativeAd)

    /**
     * Logs an "af_ad_revenue" event with the placement parameters plus the revenue in currency
     * units (micros / 1,000,000) and its currency code.
     */
    fun trackRevenue(params: Map<String, String>, value: AdValue) {
        val values = HashMap<String, Any>(params)
        // For example, 250,000 micros becomes 0.25; the double literal keeps the fraction that
        // Long division would drop.
        values["af_revenue"] = value.valueMicros / 1_000_000.0
        values["af_currency"] = value.currencyCode
        AppsFlyerLib.getInstance().logEvent(appContext, "af_ad_revenue", values)
    }
}
