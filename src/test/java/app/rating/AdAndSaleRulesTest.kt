/*
 * Checks three rules from app.rating: the full-ad cooldown worked out from AdManager's shared
 * timestamps, the milestone analytics events of the ad counter, and the flash-sale window read
 * from preferences. Values are written straight into AdManager's companion fields and
 * StartFixture.prefs, and the rule functions are then called against wall-clock time.
 */
package app.rating

import androidx.appcompat.app.AppCompatActivity
import app.ads.AdManager
import app.notifications.AnalyticsTracker
import app.ruler.callbacks.AppConstants
import com.zalnovex.arruler.tapemeasure.ui.StartFixture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdAndSaleRulesTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun fullAdCooldownNeedsBothCappingTimesElapsed() {
        val now = System.currentTimeMillis()
        // remote defaults: 30 s since the last full ad was shown, 15 s since the last app-open ad closed
        AdManager.lastShownAt = now - 31_000; AdManager.lastLoadedAt = now - 16_000
        assertTrue(isAdCooldownOver())
        AdManager.lastShownAt = now - 29_000
        assertFalse(isAdCooldownOver())
        AdManager.lastShownAt = now - 31_000; AdManager.lastLoadedAt = now - 14_000
        assertFalse(isAdCooldownOver())
    }

    @Test
    fun adCounterLogsItsMilestonesOnceAt5And10() {
        // Counts the recorded events of one name; baselines are taken first because earlier calls
        // may have left events behind.
        fun logged(name: String) = AnalyticsTracker.getInstance(app).firebaseAnalytics!!.events.count { it.first == name }
        val five = logged("android_show_ad_full_5")
        val ten = logged("android_show_ad_full_10")
        // Four increments log nothing, the fifth logs the 5 milestone, and six more reach 11,
        // passing 10 once; the stored counter ends at 11.
        repeat(4) { incrementAdCounter(app) }
        assertEquals(five, logged("android_show_ad_full_5"))
        incrementAdCounter(app)
        assertEquals(five + 1, logged("android_show_ad_full_5"))
        repeat(6) { incrementAdCounter(app) }
        assertEquals(five + 1, logged("android_show_ad_full_5"))
        assertEquals(ten + 1, logged("android_show_ad_full_10"))
        assertEquals(11, StartFixture.prefs.getInt("SETTINGS_SHOW_AD_FULL", 0))
    }

    @Test
    fun flashSaleRunsForItsDurationFromTheStoredStartOnceTheCutoffDateHasPassed() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val prefs = StartFixture.prefs
        assertFalse(isBeforeCutoffDate()) // 2023-11-26 is long gone
        assertFalse(isFlashSaleActive(screen)) // never started
        val now = System.currentTimeMillis()
        // A start one minute less than the duration ago is still active, and one minute more has
        // ended.
        prefs.edit().putLong("SETTINGS_START_FLASH_SALE", now - AppConstants.flashSaleDuration + 60_000).commit()
        assertTrue(isFlashSaleActive(screen))
        prefs.edit().putLong("SETTINGS_START_FLASH_SALE", now - AppConstants.flashSaleDuration - 60_000).commit()
        assertFalse(isFlashSaleActive(screen))
    }
}
