/*
 * Starts one AdMob native load and appends each ad it returns to the manager's langNativeAds list.
 * The unit id depends on the attempt number. The result goes to AdManager.PreloadLangListener,
 * which is given the same size and attempt.
 */
package app.ads

import android.content.Context
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

/**
 * One preload of a language-screen native ad into AdManager.langNativeAds, with the same id choice
 * and retry count (langRetry) as AdLoaderTask.
 */
class NativeAdLoadTask(
    private val attempt: Int,
    private val size: Int,
    private val context: Context,
    private val adManager: AdManager
) : Runnable {
    override fun run() {
        // The counter goes up before the load is issued, so every run is counted whatever its
        // outcome.
        adManager.langRetry++
        AdLoader.Builder(context, adManager.langConfig.idFor(attempt))
            .forNativeAd(NativeAd.OnNativeAdLoadedListener { ad -> adManager.langNativeAds.add(ad) })
            .withAdListener(AdManager.PreloadLangListener(size, attempt, context, adManager))
            .withNativeAdOptions(
                NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT).build()
            )
            .build()
            .loadAd(AdRequest.Builder().build())
    }
}
