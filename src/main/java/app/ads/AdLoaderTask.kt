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
    override fun run() {
        adManager.nativeRetry++
        val config = adManager.nativeConfig
        val id = when (attempt) {
            2 -> config.secondId
            3 -> config.thirdId
            else -> config.firstId
        }
        AdLoader.Builder(context, id)
            .forNativeAd(CallbackListener(adManager, 0))
            .withAdListener(AdManager.PreloadNativeListener(size, attempt, context, adManager))
            .withNativeAdOptions(NativeAdOptions.Builder().setAdChoicesPlacement(1).build())
            .build()
            .loadAd(AdRequest.Builder().build())
    }
}
