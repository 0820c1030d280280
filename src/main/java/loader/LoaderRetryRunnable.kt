package loader

import app.ads.AdManager
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest

/**
 * Sends a native AdLoader that had to wait while another load was in flight: kind 20 for the
 * regular natives, 25 for the full-screen ones.
 */
class LoaderRetryRunnable(private val kind: Int, private val manager: AdManager, private val loader: AdLoader) : Runnable {
    override fun run() {
        // The flag is set before loadAd, as on the first attempt, so a quick answer finds it set.
        if (kind == 25) manager.fullScreenLoading = true else manager.nativeLoading = true
        // Each retry sends a new, empty request.
        loader.loadAd(AdRequest.Builder().build())
    }
}
