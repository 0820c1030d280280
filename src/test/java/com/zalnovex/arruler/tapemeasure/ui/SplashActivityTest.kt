/*
 * Robolectric tests of SplashActivity, whose countdown starts at 4 seconds. On a first start an ad
 * shows and the language screen opens; a returning start opens HomeActivity with the restart
 * action. fetched simulates the finished remote-config fetch: it sets the defaults, with its
 * overrides, on the shared FirebaseRemoteConfig and calls SplashAdCallback.onComplete. That call
 * drives the update dialog and the stored sale intervals. StartFixture.idle advances the main
 * looper clock.
 */
package com.zalnovex.arruler.tapemeasure.ui

import android.app.NotificationManager
import android.content.DialogInterface
import app.ads.AdManager
import app.ads.RemoteConfig
import app.ruler.callbacks.AppConstants
import app.ruler.callbacks.SplashAdCallback
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zalnovex.arruler.tapemeasure.application.ARRulerApp
import com.zalnovex.arruler.tapemeasure.ui.StartFixture.app
import com.zalnovex.arruler.tapemeasure.ui.StartFixture.idle
import com.zalnovex.arruler.tapemeasure.ui.StartFixture.started
import config.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Job 2: the splash countdown, its ad, the update prompt and where it leads. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @Before
    fun setUp() = StartFixture.reset()

    private fun splash() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    /** The config fetch completing with these remote values over the app's defaults. */
    private fun fetched(splash: SplashActivity, vararg values: Pair<String, Any>) {
        // A new AppConfig over the same FirebaseRemoteConfig instance whose defaults are set next.
        val config = AppConfig(FirebaseRemoteConfig.getInstance())
        // Kotlin's map + lets entries from values replace DEFAULTS entries that have the same key.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(RemoteConfig.DEFAULTS + values)
        // A finished task with a null result is enough to run the callback.
        SplashAdCallback(config, splash).onComplete(Tasks.forResult(null))
    }

    @Test
    fun firstStartCountsDownShowsTheAdThenOpensTheLanguageScreen() {
        val splash = splash()
        // The countdown reads 4 s at start and 3 s after one second.
        assertEquals(4L, splash.remainingSeconds)
        idle(1000)
        assertEquals(3L, splash.remainingSeconds)
        // Nothing has opened at 3100 ms; by 3700 ms the ad has shown and the language screen has
        // started.
        idle(2100)
        assertNull(started(splash))
        idle(600)
        assertEquals(ChangeLanguageActivity::class.java.name, started(splash))
        assertTrue(splash.isFinishing)
        // The ad set lastShownAt above zero, isAdShowing is false again, and a notification was
        // posted.
        assertTrue(AdManager.lastShownAt > 0)
        assertFalse(ARRulerApp.isAdShowing)
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertTrue(posted.isNotEmpty())
    }

    @Test
    fun returningStartWithoutNetworkGoesHomeWhenTheCountdownEnds() {
        StartFixture.returning()
        StartFixture.offline()
        val splash = splash()
        // With no network, nothing has opened at 3100 ms, but HomeActivity starts by 3200 ms.
        idle(3100)
        assertNull(started(splash))
        idle(100)
        val home = shadowOf(splash).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertEquals("show_from_restart_app", home.action)
        // No ad was shown and no notification was posted.
        assertEquals(0L, AdManager.lastShownAt)
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
    }

    @Test
    fun forcedUpdateHoldsTheSplashUnlessTheVersionIsCurrent() {
        StartFixture.returning()
        val splash = splash()
        // Remote version 0.4.0 with force update shows no dialog; 0.5.0 does.
        fetched(splash, AppConfig.VERSION to "0.4.0", AppConfig.FORCE_UPDATE to true)
        assertFalse(splash.isUpdateDialogShown)
        fetched(splash, AppConfig.VERSION to "0.5.0", AppConfig.FORCE_UPDATE to true, AppConfig.OPTIONAL_UPDATE to true)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        // The forced dialog cannot be cancelled and shows no negative button, and the splash opens
        // nothing even after 6 s.
        assertFalse(shadowOf(dialog).isCancelable)
        assertNull(dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.takeIf { it.isShown })
        idle(6000)
        assertNull(started(splash))
    }

    @Test
    fun optionalUpdateCanBePutOffAndStoresTheSaleTimesInMilliseconds() {
        StartFixture.returning()
        val splash = splash()
        fetched(splash, AppConfig.VERSION to "0.5.0", AppConfig.OPTIONAL_UPDATE to true,
            "android_flash_sale_duration" to 5L, "android_flash_sale_push_time" to 2L)
        // The sale values are in minutes: 5 becomes 300,000 ms and 2 becomes 120,000 ms.
        assertEquals(300_000L, AppConstants.adIntervalMs)
        assertEquals(120_000L, AppConstants.adShortIntervalMs)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(shadowOf(dialog).isCancelable)
        // Putting off the optional update lets the splash go on to HomeActivity within a second.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle(1000)
        assertEquals(HomeActivity::class.java.name, started(splash))
    }
}
