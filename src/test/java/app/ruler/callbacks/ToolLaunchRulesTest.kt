/*
 * Checks the conditions around launching a tool from Home. With the interstitial due, the tool
 * waits for looper time to pass; a pro purchase lets it open at once; tapping the choice dialog's
 * close image starts nothing. Each test resets HomeFixture, launches Home and drains the intent
 * that launch queued before acting.
 */
package app.ruler.callbacks

import app.ads.AdManager
import app.ruler.dialog.RulerPromoDialog
import com.zalnovex.arruler.tapemeasure.ui.BubbleLevelActivity
import com.zalnovex.arruler.tapemeasure.ui.HomeFixture
import com.zalnovex.arruler.tapemeasure.ui.HomeFixture.idle
import com.zalnovex.arruler.tapemeasure.ui.HomeFixture.nextStarted
import com.zalnovex.arruler.tapemeasure.ui.PhysicalRulerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Rules under launching a tool from Home: the ad comes first only when due and not pro; closing the choice opens nothing. */
@RunWith(RobolectricTestRunner::class)
class ToolLaunchRulesTest {
    @Before fun setUp() = HomeFixture.reset()

    @Test
    fun dueInterstitialComesFirstAndTheToolOpensWhenItCloses() {
        val home = HomeFixture.home().get()
        nextStarted()
        HomeToolLauncherTest.choose(home) { it.bottomPanel }
        // An empty queue proves the tool is held back. Advancing the looper 600 ms releases it,
        // and BubbleLevelActivity starts.
        assertNull(nextStarted())
        idle(600)
        assertEquals(BubbleLevelActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun proSkipsTheDueAd() {
        // The weekly product id is enough to count as pro here, and the ruler starts with no extra
        // idle time.
        HomeFixture.makePro(AppConstants.weeklyProductId)
        val home = HomeFixture.home().get()
        nextStarted()
        HomeToolLauncherTest.choose(home) { it.centerPanel }
        assertEquals(PhysicalRulerActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun closingTheChoiceOpensNoTool() {
        val home = HomeFixture.home().get()
        nextStarted()
        // Marks an ad as just shown so an ad cannot explain the empty queue at the end; only the
        // close tap can.
        AdManager.lastShownAt = System.currentTimeMillis()
        home.binding.drawerPanel.item3.performClick()
        idle()
        val dialog = home.supportFragmentManager.fragments.filterIsInstance<RulerPromoDialog>().single()
        dialog.binding.imageView.performClick()
        idle()
        assertFalse(dialog.isAdded)
        assertNull(nextStarted())
    }
}
