/*
 * Drives HomeActivity through HomeFixture and checks which activity each Home entry point starts:
 * the floating plus button and each panel of the RulerPromoDialog tool choice. Setting
 * AdManager.lastShownAt to now keeps an interstitial from being due, so each tap starts its screen
 * at once. Each nextStarted call takes one started intent from the queue, so every check sees only
 * the intent from the latest tap.
 */
package app.ruler.callbacks

import app.ads.AdManager
import app.render.Theme
import app.ruler.dialog.RulerPromoDialog
import com.zalnovex.arruler.tapemeasure.ui.ArRulerActivity
import com.zalnovex.arruler.tapemeasure.ui.BubbleLevelActivity
import com.zalnovex.arruler.tapemeasure.ui.HomeActivity
import com.zalnovex.arruler.tapemeasure.ui.HomeFixture
import com.zalnovex.arruler.tapemeasure.ui.HomeFixture.idle
import com.zalnovex.arruler.tapemeasure.ui.HomeFixture.nextStarted
import com.zalnovex.arruler.tapemeasure.ui.HomeFixture.prefs
import com.zalnovex.arruler.tapemeasure.ui.PhysicalRulerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 9: the plus button and the tool choice of Home open each tool as HomeToolLauncher maps it. */
@RunWith(RobolectricTestRunner::class)
class HomeToolLauncherTest {
    @Before fun setUp() = HomeFixture.reset()

    @Test
    fun eachChoiceOpensItsScreenWithItsUnit() {
        prefs.edit().putString("UNIT_LINE_RULER_DEFAULT", "cm").putString("UNIT_PROTRACTOR_DEFAULT", "rad").commit()
        val home = HomeFixture.home().get()
        // Clears any intent already queued by launching Home, so the next call returns the plus
        // button's intent.
        nextStarted()
        AdManager.lastShownAt = System.currentTimeMillis()
        // The plus button resets Theme.pressCount to 0, so a nonzero value beforehand shows that
        // the reset happened.
        Theme.pressCount = 4
        home.binding.fab.performClick()
        val ar = nextStarted()!!
        assertEquals(ArRulerActivity::class.java.name, ar.component!!.className)
        assertEquals("clickPlus", ar.action)
        assertEquals(0, Theme.pressCount)

        // Both ruler panels open the same screen and differ only in the Theme.rulerUnitMode they
        // set: 1 for the center panel and 4 for the right, with the unit defaults stored above in
        // place.
        choose(home) { it.centerPanel }
        assertEquals(PhysicalRulerActivity::class.java.name, nextStarted()!!.component!!.className)
        assertEquals(1, Theme.rulerUnitMode)
        choose(home) { it.rightPanel }
        assertEquals(PhysicalRulerActivity::class.java.name, nextStarted()!!.component!!.className)
        assertEquals(4, Theme.rulerUnitMode)
        choose(home) { it.bottomPanel }
        assertEquals(BubbleLevelActivity::class.java.name, nextStarted()!!.component!!.className)
        // The left panel takes the same route as the plus button, shown by its clickPlus action.
        choose(home) { it.leftPanel }
        assertEquals("clickPlus", nextStarted()!!.action)
    }

    companion object {
        /** Opens the tool choice from the Home panel and taps one of its panels; the dialog closes. */
        fun choose(home: HomeActivity, panel: (app.databinding.DrawerBinding) -> android.view.View) {
            // item3 of the Home drawer panel opens the choice. Idling lets its fragment
            // transaction commit before the lookup, and single fails if none or more than one is
            // added.
            home.binding.drawerPanel.item3.performClick()
            idle()
            val dialog = home.supportFragmentManager.fragments.filterIsInstance<RulerPromoDialog>().single()
            panel(dialog.binding).performClick()
            idle()
            assertFalse(dialog.isAdded)
        }
    }
}
