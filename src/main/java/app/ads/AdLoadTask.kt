package app.ads

import android.content.Context
import app.ruler.callbacks.MultiListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAdOptions

/**
 * One preload of a full-screen native ad into AdManager.fullScreenAds, asking for any media aspect
 * ratio like the direct full-screen load. Ids and the retry count (fullScreenRetry) follow
 * AdLoaderTask.
 */
class AdLoadTask(
    private val attempt: Int,
    private val size: Int,
    private val context: Context,
    private val adManager: AdManager
) : Runnable {
    /**
     * Each run builds its own loader; attempt picks the ad unit id and is passed on with size to
     * PreloadFullScreenListener.
     */
    override fun run() {
        // Counted before the request is made, so every run counts whether the load then succeeds
        // or fails.
        adManager.fullScreenRetry++
        AdLoader.Builder(context, adManager.fullScreenConfig.idFor(attempt))
            .forNativeAd(MultiListener(adManager, 0))
            .withAdListener(AdManager.PreloadFullScreenListener(size, attempt, context, adManager))
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                    .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_ANY)
                    .build()
            )
            .build()
            .loadAd(AdRequest.Builder().build())
    }
}
