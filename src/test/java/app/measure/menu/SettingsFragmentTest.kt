/*
 * Checks each cell of the settings tab's UnitGridBinding: which intent it starts, which toast it
 * shows or which dialog it opens. openSettings lives in the companion so SettingsRulesTest can
 * share it. It opens Home, taps the second bottom-bar item, idles past the debounce and reads the
 * fragment's private binding by reflection. Remote-config values are set through
 * HomeFixture.remote before the cells that read them are clicked.
 */
package app.measure.menu

import android.content.Intent
import app.ruler.dialog.RatingDialog
import com.zalnovex.arruler.tapemeasure.R
import com.zalnovex.arruler.tapemeasure.application.ARRulerApp
import com.zalnovex.arruler.tapemeasure.ui.ChangeLanguageActivity
import com.zalnovex.arruler.tapemeasure.ui.HomeActivity
import com.zalnovex.arruler.tapemeasure.ui.HomeFixture
import com.zalnovex.arruler.tapemeasure.ui.HomeFixture.idle
import com.zalnovex.arruler.tapemeasure.ui.HomeFixture.nextStarted
import com.zalnovex.arruler.tapemeasure.ui.ManualActivity2
import com.zalnovex.arruler.tapemeasure.ui.SetupRulerActivity
import config.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Job 28: each row of the settings tab does what its handler says. */
@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {
    @Before fun setUp() = HomeFixture.reset()

    @Test
    fun rowsOpenTheirScreensLinksAndShareText() {
        val (home, s) = openSettings()
        HomeFixture.remote(AppConfig.LINK_URL to "example.com/privacy", AppConfig.SHARE_MESSAGE to "Measure with me")
        assertEquals("v0.4.0", s.unitLabel.text.toString())

        s.unitCellSix.performClick()
        val privacy = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        assertEquals("http://example.com/privacy", privacy.dataString)
        assertTrue(ARRulerApp.skipNextAdShow)

        s.unitCellEight.performClick()
        // The share cell starts a chooser; the share intent itself is carried in its EXTRA_INTENT.
        val share = nextStarted()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Measure with me\nhttps://play.google.com/store/apps/details?id=com.zalnovex.arruler.tapemeasure", share.getStringExtra(Intent.EXTRA_TEXT))

        s.unitCellSeven.performClick()
        assertEquals(ManualActivity2::class.java.name, nextStarted()!!.component!!.className)
        s.unitCellOne.performClick()
        assertEquals(SetupRulerActivity::class.java.name, nextStarted()!!.component!!.className)
        s.unitCellFive.performClick()
        val language = nextStarted()!!
        assertEquals(ChangeLanguageActivity::class.java.name, language.component!!.className)
        assertEquals("settings", language.action)

        // Cell three checks the published version: with the default it shows flash_on, while
        // SettingsRulesTest gets the other toast for "0.5.0".
        s.unitCellThree.performClick()
        assertEquals(home.getString(R.string.flash_on), ShadowToast.getTextOfLatestToast())
        s.unitCellFour.performClick()
        // The rating dialog is added only after the main looper runs.
        idle()
        assertTrue(home.supportFragmentManager.fragments.filterIsInstance<RatingDialog>().single().isAdded)
    }

    companion object {
        /** Home, then the second item of the bottom bar; the debounce windows have passed. */
        fun openSettings(): Pair<HomeActivity, app.databinding.UnitGridBinding> {
            val home = HomeFixture.home().get()
            home.binding.bottomNavigation.getChildAt(1).performClick()
            // 1100 ms of idling clears the debounce windows before any cell is clicked.
            idle(1100)
            // Takes any intent Home started during setup, so each test's first nextStarted() sees
            // only its own clicks.
            nextStarted()
            val fragment = home.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
            // The binding field is private, so reflection is used to read it.
            val field = SettingsFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }
            return home to field.get(fragment) as app.databinding.UnitGridBinding
        }
    }
}
