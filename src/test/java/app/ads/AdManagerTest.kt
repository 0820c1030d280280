package app.ads

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.ruler.callbacks.MultiListener
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.thanhlv.ads.lib.TemplateNativeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkInfo
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AdManagerTest {
    /**
     * A getter, so each access returns the application of the test now running rather than one
     * captured at construction.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Three ad unit ids; the interstitial tests expect them tried in this order.
     */
    private val ids = AdConfig("id-1", "id-2", "id-3")
    private lateinit var ads: AdManager
    private lateinit var host: AppCompatActivity

    @Before
    fun setUp() {
        // one manager per process; a test process starts a new application for each test
        ads = AdManager(app).also { AdManager.instance = it }
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    /**
     * Sets the active network to a connected or a disconnected Wi-Fi NetworkInfo, which decides
     * whether the loads below fill or fail.
     */
    private fun online(on: Boolean) = shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
        if (on) ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        else ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))

    /**
     * Blocking on an empty task's future waits until the executor reaches it. The main looper is
     * then idled so that results posted back from the background run before the test asserts.
     */
    private fun waitForPreloads() {
        BackgroundExecutor.executor.submit {}.get()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun bannerLoadsInItsSlotOnlineAndTheSlotHidesOffline() {
        val slot = FrameLayout(host)
        var answered: AdView? = null
        val listener = object : AdManager.BannerListener { override fun onBannerLoaded(adView: AdView?) { answered = adView } }
        // An empty id with style 4; the assertions below check the fallback unit id and the 120 dp
        // height.
        ads.loadBanner(host, "", 4, slot, listener)
        ShadowLooper.idleMainLooper()
        val banner = slot.getChildAt(0) as AdView
        assertSame(banner, answered)
        assertEquals(View.VISIBLE, slot.visibility)
        assertEquals(120, banner.adSize!!.height) // style 4: inline, at most 120 dp
        assertEquals("ca-app-pub-3940256099942544/6300978111", banner.adUnitId) // empty id falls back

        // Offline, the second load empties the slot and hides it instead of adding a banner.
        online(false)
        ads.loadBanner(host, "id-b", 1, slot, listener)
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, slot.visibility)
        assertEquals(0, slot.childCount)
    }

    @Test
    fun interstitialLoadsOneAtATimeTryingIdsOneToThreeAndThenStops() {
        var loaded = 0
        var failed = 0
        // Drains work queued during setUp, so the single looper step below belongs to this test's
        // load chain.
        ShadowLooper.idleMainLooper()
        online(false)
        ads.loadInterstitial(ids, { loaded++ }, { failed++ })
        ads.loadInterstitial(ids, { loaded++ }, { failed++ }) // ignored: a load is in flight
        ShadowLooper.idleMainLooper()
        assertEquals(1, failed) // the caller hears of the first failure; retries 2 and 3 answer their own callbacks
        assertNull(ads.interstitial)
        assertFalse(ads.interLoading)

        ads.loadInterstitial(ids, { loaded++ }, { failed++ })
        // Stepping one task lets the network come on between attempt 2 and attempt 3.
        shadowOf(Looper.getMainLooper()).runOneTask() // attempt 1 fails, attempt 2 goes out offline
        online(true)
        ShadowLooper.idleMainLooper() // attempt 2 fails, attempt 3 fills
        // Only attempt 3 filled, so the held ad carries the third id.
        assertEquals("id-3", ads.interstitial!!.adUnitId)
        assertEquals(2, failed)
        assertEquals(0, loaded)
        ads.loadInterstitial(ids, { loaded++ }, { failed++ }) // ignored: one is held unshown
        ShadowLooper.idleMainLooper()
        assertEquals(0, loaded)
    }

    @Test
    fun loadedInterstitialShowsAfterHalfASecondAndWithoutOneTheNativeFullAdStandsIn() {
        ads.loadInterstitial(ids, {}, {})
        ShadowLooper.idleMainLooper()
        var presented = false
        var closed = 0
        // The first callback counts closes and the second records that the ad was presented.
        ads.showInterstitialAd(host, ids, { closed++ }, { presented = true })
        // Idling 400 ms and then 200 ms brackets the half-second delay: nothing is presented at
        // 400 ms, and it is presented by 600 ms.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
        assertFalse(presented)
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        assertTrue(presented)
        assertEquals(1, closed)
        assertNull(ads.interstitial)
        assertTrue(AdManager.lastShownAt > 0)
        // The loading dialog shown during the delay is gone once the ad has closed.
        assertFalse(ads.loadingDialog.isAdded)

        // none loaded now: android_native_full_after_inter puts a native ad with a close button in the dialog
        ads.showInterstitialAd(host, ids, { closed++ }, {})
        ShadowLooper.idleMainLooper()
        val dialog = ads.loadingDialog
        assertTrue(dialog.isAdded)
        assertEquals(View.VISIBLE, dialog.binding.close.visibility)
        assertEquals(1, closed)
        dialog.binding.close.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(2, closed)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun aPaidInterstitialWithoutResponseInfoIsNotTracked() {
        // An ad whose responseInfo is null; the test passes as long as onPaidEvent returns without
        // throwing.
        val ad = object : InterstitialAd("id-1") { override fun getResponseInfo(): ResponseInfo? = null }
        MultiListener(ad, 5).onPaidEvent(AdValue(1000, "USD")) // no crash
    }

    @Test
    fun nativePreloadFillsTheQueueWhichTheSlotShows() {
        // Preloads one native ad; waitForPreloads lets the background load finish and post its
        // result.
        ads.preLoadNativeAds(app, ids, 1)
        waitForPreloads()
        val cached = ads.nativeAds.peek()
        assertNotNull(cached)
        val template = TemplateNativeView(host)
        val slot = FrameLayout(host).apply { addView(template) }
        // A slot holding a TemplateNativeView takes the ad at the head of the queue, and that ad
        // is then recorded in NativeAdCache.shownAds.
        ads.showNativeAd(host, slot, {})
        assertSame(cached, template.nativeAd)
        assertEquals(View.VISIBLE, slot.visibility)
        assertTrue(NativeAdCache.shownAds.contains(cached))
    }

    @Test
    fun nativeSlotTriesAllIdsOfflineThenHidesAndHandsBack() {
        online(false)
        var handedBack = false
        val slot = FrameLayout(host).apply { addView(TemplateNativeView(host)) }
        ads.showNativeAd(host, slot, { handedBack = true })
        waitForPreloads()
        // Two seconds of main-looper time lets the offline attempt for each id fail in turn before
        // the hand-back callback runs.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertTrue(handedBack)
        assertEquals(View.GONE, slot.visibility)
        assertTrue(ads.nativeAds.isEmpty())
    }
}
