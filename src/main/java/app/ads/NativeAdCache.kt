package app.ads

import com.google.android.gms.ads.nativead.NativeAd

/**
 * Record of the native ads handed to a screen, newest last. Only the last [LIMIT] are kept; older
 * ones belong to screens long gone.
 */
object NativeAdCache {
    const val LIMIT = 10
    val shownAds = ArrayList<NativeAd>()

    /** A null ad (nothing was cached) is not recorded; the same ad is recorded once. */
    @Synchronized
    fun register(ad: NativeAd?) {
        if (ad == null || shownAds.contains(ad)) return
        shownAds.add(ad)
        // At most one over the limit, so dropping the oldest restores LIMIT: the 11th ad removes
        // the first.
        if (shownAds.size > LIMIT) shownAds.removeAt(0)
    }
}
