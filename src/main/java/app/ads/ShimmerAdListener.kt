package app.ads

import android.view.View
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * Banner load result: the shimmer placeholder stops and goes either way; the listener gets the
 * loaded banner, or null when the load failed.
 */
class ShimmerAdListener(
    private val shimmerFrameLayout: ShimmerFrameLayout?,
    private val bannerListener: AdManager.BannerListener?,
    private val adManager: AdManager
) : AdListener() {
    override fun onAdLoaded() {
        stopShimmer()
        // The shimmer stops before the listener runs, on success and failure alike.
        bannerListener?.onBannerLoaded(adManager.banner)
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        stopShimmer()
        // Null means the load failed, so every BannerListener has to accept null.
        bannerListener?.onBannerLoaded(null)
    }

    private fun stopShimmer() {
        shimmerFrameLayout?.stopShimmer()
        // Both calls are null-safe, so a banner without a placeholder still reports its result.
        shimmerFrameLayout?.visibility = View.GONE
    }
}
