/*
 * Checks the edge rules behind the settings cells and behind the rating dialog reached from them.
 * Each test resets HomeFixture and clears skipNextAdShow. It then opens settings through
 * SettingsFragmentTest.openSettings, sets remote-config keys and clicks cells, and
 * RatingDialogTest's rate() opens the rating dialog. Results are read from the next started
 * intent, the latest toast and the dialog's views, after idling past the debounce and dialog
 * delays.
 */
package app.measure.menu

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import app.measure.menu.SettingsFragmentTest.Companion.openSettings
import app.ruler.dialog.RatingDialogTest.Companion.rate
import com.zalnovex.arruler.tapemeasure.R
import com.zalnovex.arruler.tapemeasure.application.ARRulerApp
import com.zalnovex.arruler.tapemeasure.ui.HomeFixture
import com.zalnovex.arruler.tapemeasure.ui.HomeFixture.app
import com.zalnovex.arruler.tapemeasure.ui.HomeFixture.idle
import com.zalnovex.arruler.tapemeasure.ui.HomeFixture.nextStarted
import config.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Rules under the settings tab and the rating dialog: link schemes, version check, review flag, later, store fallback. */
@RunWith(RobolectricTestRunner::class)
class SettingsRulesTest {
    @Before fun setUp() {
        HomeFixture.reset()
        // skipNextAdShow is app-wide and set by the privacy cell, so it is cleared to stop one
        // test leaking it into the next.
        ARRulerApp.skipNextAdShow = false
    }

    @Test
    fun privacyKeepsAGivenSchemeAndAnEmptyLinkOpensNothing() {
        val (_, s) = openSettings()
        // With no link configured, nothing starts and skipNextAdShow stays false.
        s.unitCellSix.performClick()
        assertNull(nextStarted())
        assertFalse(ARRulerApp.skipNextAdShow)
        HomeFixture.remote(AppConfig.LINK_URL to "https://example.com/p")
        // 700 ms passes the click debounce, so the second tap counts.
        idle(700)
        s.unitCellSix.performClick()
        assertEquals("https://example.com/p", nextStarted()!!.dataString)
    }

    @Test
    fun anotherPublishedVersionGivesTheOtherToast() {
        val (home, s) = openSettings()
        // A published version other than the app's own gives flash_not_working.
        HomeFixture.remote(AppConfig.VERSION to "0.5.0")
        s.unitCellThree.performClick()
        assertEquals(home.getString(R.string.flash_not_working), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withTheReviewFlagOffALowRatingHasNoCommentBoxAndOpensTheStore() {
        val (home, s) = openSettings()
        HomeFixture.remote("android_pass_review_app" to false)
        val d = rate(home, s)
        d.binding.ratingBar.rating = 2f
        assertEquals(View.GONE, d.binding.commentInput.visibility)
        d.binding.subtitle.performClick()
        assertEquals(View.VISIBLE, d.binding.footerText.visibility)
        idle(1000)
        assertEquals("market://details?id=com.zalnovex.arruler.tapemeasure", nextStarted()!!.dataString)
    }

    @Test
    fun laterClosesWithoutTheStore() {
        val (home, s) = openSettings()
        val d = rate(home, s)
        d.binding.ratingBar.rating = 5f
        // The title acts as the later button; after the delay the dialog is gone and no store
        // opens.
        d.binding.title.performClick()
        idle(1000)
        assertFalse(d.isAdded)
        assertNull(nextStarted())
    }

    @Test
    fun withoutAStoreAppTheWebListingOpens() {
        val (home, s) = openSettings()
        val web = "https://play.google.com/store/apps/details?id=com.zalnovex.arruler.tapemeasure"
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(web)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        shadowOf(app).checkActivities(true)
        val d = rate(home, s)
        d.binding.ratingBar.rating = 5f
        d.binding.subtitle.performClick()
        idle(1000)
        assertEquals(web, nextStarted()!!.dataString)
    }
}
