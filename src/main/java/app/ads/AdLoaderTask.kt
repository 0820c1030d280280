package app.ads

import android.content.Context
import app.ruler.callbacks.CallbackListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAdOptions

/**
 * One preload of a regular native ad into AdManager.nativeAds. Attempt 2 and 3 use the second and
 * third id, any other attempt the first. Every run counts toward nativeRetry, which is what ends a
 * preload chain that keeps failing.
 */
class AdLoaderTask(
    private val attempt: Int,
    private val size: Int,
    private val context: Context,
    private val adManager: AdManager
) : Runnable {
    /**
     * attempt picks the ad unit id and is handed, together with size, to PreloadNativeListener.
     */
    override fun run() {
        // Counted before the request is made, so a run whose load fails still counts toward
        // nativeRetry.
        adManager.nativeRetry++
        AdLoader.Builder(context, adManager.nativeConfig.idFor(attempt))
            .forNativeAd(CallbackListener(adManager, 0))
            .withAdListener(AdManager.PreloadNativeListener(size, attempt, context, adManager))
            .withNativeAdOptions(
                NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT).build()
            )
            .build()
            .loadAd(AdRequest.Builder().build())
    }
}
