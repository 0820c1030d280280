/*
 * Tests AdmobCustomEvent, a mediation adapter that loads banner, interstitial, native and rewarded
 * ads as Ad Manager ads for the unit id under the parameter key of its bundle. The inner AdMob
 * class plays the mediation SDK's part in one load: it receives the load result, returns itself as
 * the event callback, and appends every call it gets as a string to the shared events list. taken
 * hands those strings back and clears the list, so each block asserts only on events since the
 * last check. Failures are checked for a missing or empty parameter, which fail at once, and for
 * no network, which fails after the looper runs.
 */
package com.alvarel.admob_adapter

import android.app.Activity
import android.net.ConnectivityManager
import android.os.Bundle
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationBannerAd
import com.google.android.gms.ads.mediation.MediationBannerAdCallback
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration
import com.google.android.gms.ads.mediation.MediationInterstitialAd
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration
import com.google.android.gms.ads.mediation.MediationNativeAdCallback
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration
import com.google.android.gms.ads.mediation.MediationRewardedAd
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.rewarded.RewardItem
import mediation.NativeAdMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AdmobCustomEventTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val events = ArrayList<String>()
    private val adapter = AdmobCustomEvent()

    /** AdMob's side of one mediated ad: the load result, then the ad's events. */
    private inner class AdMob<A, C> : MediationAdLoadCallback<A, C>, MediationBannerAdCallback, MediationInterstitialAdCallback,
        MediationRewardedAdCallback, MediationNativeAdCallback {
        // Holds the ad from the latest onSuccess so the test can show it or read its view.
        var ad: A? = null
        @Suppress("UNCHECKED_CAST")
        override fun onSuccess(ad: A): C { this.ad = ad; events += "loaded"; return this as C }
        override fun onFailure(error: AdError) { events += "failed: ${error.message}" }
        override fun reportAdClicked() { events += "clicked" }
        override fun reportAdImpression() { events += "impression" }
        override fun onAdOpened() { events += "opened" }
        override fun onAdClosed() { events += "closed" }
        override fun onAdFailedToShow(error: AdError) { events += "not shown: ${error.message}" }
        override fun onUserEarnedReward(item: RewardItem) { events += "reward" }
        // Video completion is not recorded, so it never appears in the asserted lists.
        override fun onVideoComplete() {}
    }

    /**
     * A null unitId leaves the key out of the bundle entirely.
     */
    private fun params(unitId: String?) = Bundle().apply { if (unitId != null) putString("parameter", unitId) }

    /**
     * Copies before clearing, so later events cannot change the returned list.
     */
    private fun taken(): List<String> = ArrayList(events).also { events.clear() }

    @Test
    fun eachFormatLoadsAsAnAdManagerAdAndPassesItsEventsToAdMob() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val p = params("/1234/gam-unit")

        val banner = AdMob<MediationBannerAd, MediationBannerAdCallback>()
        adapter.loadBannerAd(MediationBannerAdConfiguration(app, p, AdSize(320, 50)), banner)
        ShadowLooper.idleMainLooper()
        // The banner's view is the Ad Manager view the adapter built, set to the bundle's unit id.
        // Firing its listener's click directly shows that clicks reach the SDK callback.
        val view = banner.ad!!.view as AdManagerAdView
        assertEquals("/1234/gam-unit", view.adUnitId)
        view.adListener.onAdClicked()
        assertEquals(listOf("loaded", "clicked"), taken())

        val inter = AdMob<MediationInterstitialAd, MediationInterstitialAdCallback>()
        adapter.loadInterstitialAd(MediationInterstitialAdConfiguration(app, p), inter)
        ShadowLooper.idleMainLooper()
        // Showing the interstitial reports opened and then closed once the looper runs, with no
        // click or impression.
        inter.ad!!.showAd(activity)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("loaded", "opened", "closed"), taken())

        val native = AdMob<UnifiedNativeAdMapper, MediationNativeAdCallback>()
        adapter.loadNativeAd(MediationNativeAdConfiguration(app, p, NativeAdOptions.Builder().build()), native)
        ShadowLooper.idleMainLooper()
        // Unlike the other formats, the native load also reports opened right after loaded.
        assertNotNull((native.ad as NativeAdMapper).nativeAd) // the mapper carries the loaded ad
        assertEquals(listOf("loaded", "opened"), taken())

        val rewarded = AdMob<MediationRewardedAd, MediationRewardedAdCallback>()
        adapter.loadRewardedAd(MediationRewardedAdConfiguration(app, p), rewarded)
        ShadowLooper.idleMainLooper()
        // The first show gets the application instead of an activity and fails with the
        // no-activity message. The second opens and closes the ad, and the third fails as not
        // ready, so one load allows one show.
        rewarded.ad!!.showAd(app)
        rewarded.ad!!.showAd(activity)
        ShadowLooper.idleMainLooper()
        rewarded.ad!!.showAd(activity) // shown once only
        assertEquals(listOf("loaded", "not shown: ad failed to show as there was no activity context.", "opened", "closed",
            "not shown: ad failed to show as the rewarded ad wasn't ready yet."), taken())
    }

    @Test
    fun anEmptyParameterOrNoFillFailsTheLoad() {
        // Gives each format a fresh callback; each one appends its own result to the shared list.
        fun loadEachFormat(unitId: String?) {
            adapter.loadBannerAd(MediationBannerAdConfiguration(app, params(unitId), AdSize(320, 50)), AdMob())
            adapter.loadInterstitialAd(MediationInterstitialAdConfiguration(app, params(unitId)), AdMob())
            adapter.loadNativeAd(MediationNativeAdConfiguration(app, params(unitId), NativeAdOptions.Builder().build()), AdMob())
            adapter.loadRewardedAd(MediationRewardedAdConfiguration(app, params(unitId)), AdMob())
        }
        // Both a missing and an empty parameter fail all four formats before any looper time
        // passes.
        for (unitId in listOf(null, "")) {
            loadEachFormat(unitId)
            assertEquals(List(4) { "failed: Parameter not received from AdMob mediation adapter." }, taken())
        }
        // With no active network, a well-formed unit id still fails every format with No fill once
        // the looper runs.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        loadEachFormat("/1")
        ShadowLooper.idleMainLooper()
        assertEquals(List(4) { "failed: No fill." }, taken())
    }
}
