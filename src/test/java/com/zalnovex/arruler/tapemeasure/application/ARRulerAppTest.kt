/*
 * Tests app start-up under Robolectric, with StartFixture reset before each test and the JVM
 * default locale restored after it. The first test checks the application class, at least one
 * notification channel, the AppsFlyer start with the dev key from resources, and that a screen
 * built after the default is switched to French still starts in English. The second test resumes
 * one screen again and again with the stored first-open time moved back, and collects only the
 * retention events each resume logs.
 */
package com.zalnovex.arruler.tapemeasure.application

import android.app.NotificationManager
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.zalnovex.arruler.tapemeasure.R
import com.zalnovex.arruler.tapemeasure.ui.ChangeLanguageActivity
import com.zalnovex.arruler.tapemeasure.ui.StartFixture
import com.zalnovex.arruler.tapemeasure.ui.StartFixture.app
import com.zalnovex.arruler.tapemeasure.ui.StartFixture.prefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Locale
import java.util.concurrent.TimeUnit

/** Job 1: the application's start-up, the language every screen starts in, and retention events. */
@RunWith(RobolectricTestRunner::class)
class ARRulerAppTest {
    /**
     * Saved when the test object is built so restoreLocale can undo setDefault, which changes
     * JVM-wide state shared across tests.
     */
    private val locale = Locale.getDefault()

    @Before
    fun setUp() = StartFixture.reset()

    @After
    fun restoreLocale() = Locale.setDefault(locale)

    @Test
    fun startUpRegistersItsServicesAndScreensStartInEnglish() {
        assertTrue(app is ARRulerApp)
        assertTrue(app.getSystemService(NotificationManager::class.java).notificationChannels.isNotEmpty())
        assertTrue(AppsFlyerLib.getInstance().started)
        assertEquals(app.getString(R.string.apps_flyer_dev_key), AppsFlyerLib.getInstance().devKey)
        Locale.setDefault(Locale.FRENCH)
        val screen = Robolectric.buildActivity(ChangeLanguageActivity::class.java).setup().get()
        assertEquals("en", Locale.getDefault().language)
        assertEquals("en", screen.resources.configuration.locales[0].language)
    }

    @Test
    fun eachRetentionBucketIsLoggedOnceFromItsFirstDay() {
        val screen = Robolectric.buildActivity(ChangeLanguageActivity::class.java).setup()
        val analytics = FirebaseAnalytics.getInstance(app)
        fun resumedAfter(days: Int): List<String> {
            // Rewrites the first-open time on each call so every resume sees an app age of exactly
            // that many days. Only events logged after this point are counted.
            prefs.edit().putLong("SETTINGS_START_TIME_OPEN_APP", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days.toLong())).commit()
            val before = analytics.events.size
            screen.pause().resume()
            return analytics.events.drop(before).map { it.first }.filter { it.startsWith("android_retention") }
        }
        // Pairs each app age in days with the expected bucket, where null means no event. Ages 0,
        // 2, 6, 13, 19 and 29 log nothing; 1, 3, 7, 14, 20 and 30 each log the event for their own
        // day.
        val buckets = listOf(0 to null, 1 to 1, 2 to null, 3 to 3, 6 to null, 7 to 7, 13 to null, 14 to 14,
            19 to null, 20 to 20, 29 to null, 30 to 30)
        for ((days, bucket) in buckets) {
            assertEquals("day $days", listOfNotNull(bucket?.let { "android_retention_day_$it" }), resumedAfter(days))
        }
        // After the 30-day bucket is logged, its flag stays set in prefs.
        assertTrue(prefs.getBoolean("SETTINGS_RETENTION_30_D", false))
    }
}
