/*
 * Tests the app-open ad shown when the app comes back to the foreground, counting shows through
 * the SETTINGS_SHOW_AD_FULL pref. setUp clears ARRulerApp's skip and showing flags and
 * AdManager.lastLoadedAt, then starts a screen so an ad is loaded for the next foreground.
 * leaveAndReturn pauses and stops that screen, waits one second and brings it back, which is the
 * return that may show the ad.
 */
package com.zalnovex.arruler.tapemeasure.application

import androidx.appcompat.app.AppCompatActivity
import app.ads.AdManager
import app.ruler.callbacks.AppConstants
import com.zalnovex.arruler.tapemeasure.ui.HomeFixture
import com.zalnovex.arruler.tapemeasure.ui.StartFixture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AppOpenAdTest {
    private val prefs get() = StartFixture.prefs
    private val adsShown get() = prefs.getInt("SETTINGS_SHOW_AD_FULL", 0)
    private lateinit var screen: ActivityController<AppCompatActivity>

    @Before
    fun setUp() {
        ARRulerApp.skipNextAdShow = false
        ARRulerApp.isAdShowing = false
        AdManager.lastLoadedAt = 0
        // first foreground: nothing loaded yet, so the app-open ad loads for the next one
        screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
    }

    private fun leaveAndReturn() {
        screen.pause().stop()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        screen.restart().resume()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun returningToTheAppShowsTheLoadedAppOpenAd() {
        assertEquals(0, adsShown)
        screen.recreate() // a rotation keeps the manager and its loaded ad
        leaveAndReturn()
        assertEquals(1, adsShown)
        assertTrue(AdManager.lastLoadedAt > 0) // dismissed: the full-ad capping counts from here
    }

    @Test
    fun aOneShotSkipAndProUsersGetNoAppOpenAd() {
        // The skip flag works once: it blocks one return and is cleared by it.
        ARRulerApp.skipNextAdShow = true
        leaveAndReturn()
        assertEquals(0, adsShown)
        assertFalse(ARRulerApp.skipNextAdShow)

        // With the skip flag clear again, only pro status can explain the count staying at 0.
        HomeFixture.makePro(AppConstants.lifetimeProductId)
        leaveAndReturn()
        assertEquals(0, adsShown)
    }
}
