/*
 * Covers the branches under Home that the main tests skip. It drives a live controller with
 * newIntent for upgrade and push actions, checks that unknown stored units leave the static Theme
 * indexes alone, and checks the hour wrap in the countdown and the exit dialog's other buttons.
 * Shared static flags such as ARRulerApp.shouldShowPremium are set and read directly.
 */
package com.zalnovex.arruler.tapemeasure.ui

import android.content.Intent
import android.view.View
import app.render.Theme
import app.ruler.callbacks.AppConstants
import app.ruler.dialog.AdDialog
import app.ruler.dialog.FlashSaleFragment
import com.zalnovex.arruler.tapemeasure.application.ARRulerApp
import com.zalnovex.arruler.tapemeasure.ui.HomeFixture.app
import com.zalnovex.arruler.tapemeasure.ui.HomeFixture.home
import com.zalnovex.arruler.tapemeasure.ui.HomeFixture.idle
import com.zalnovex.arruler.tapemeasure.ui.HomeFixture.nextStarted
import com.zalnovex.arruler.tapemeasure.ui.HomeFixture.prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Rules and branches under Home: plan refresh, push actions, unit mapping, countdown wrap, exit dialog. */
@RunWith(RobolectricTestRunner::class)
class HomeRulesTest {
    @Before fun setUp() = HomeFixture.reset()

    @Test
    fun upgradeRefreshesThePlanAndAProUserGetsNoPushOffer() {
        val c = home()
        // A user without a plan gets an empty plan line.
        assertEquals("", c.get().binding.drawerPanel.planText.text.toString())
        HomeFixture.makePro(AppConstants.lifetimeProductId)
        // The purchase made after Home opened shows up only once the upgrade_premium intent
        // arrives.
        c.newIntent(Intent(app, HomeActivity::class.java).setAction("upgrade_premium"))
        idle()
        val a = c.get()
        assertEquals(String.format(a.getString(2131952167), a.getString(2131951935)), a.binding.drawerPanel.planText.text.toString())
        // This drains any start queued so far, so the null check below sees only the push.
        nextStarted()
        ARRulerApp.shouldShowPremium = true
        c.newIntent(Intent(app, HomeActivity::class.java).setAction("show_from_noti_push"))
        idle()
        assertNull(nextStarted())
        // For a pro user the push leaves the flag untouched, so it stays true.
        assertTrue(ARRulerApp.shouldShowPremium)
    }

    @Test
    fun pushDuringASaleShowsTheSaleDialogAndTheFcmPushWithoutASaleNothing() {
        val c = home("show_from_noti_push_fcm")
        assertNull(nextStarted())
        assertTrue(c.get().supportFragmentManager.fragments.none { it is FlashSaleFragment })
        prefs.edit().putLong("SETTINGS_START_FLASH_SALE", System.currentTimeMillis() - 1000).commit()
        c.newIntent(Intent(app, HomeActivity::class.java).setAction("show_from_noti_push"))
        idle()
        assertNull(nextStarted())
        // A sale started 1 s ago makes the same push show the sale dialog instead of starting the
        // offer.
        assertTrue(c.get().supportFragmentManager.fragments.any { it is FlashSaleFragment && it.isAdded })
        assertFalse(ARRulerApp.shouldShowPremium)
    }

    @Test
    fun storedUnitsMapToTheirIndexesAndUnknownOnesChangeNothing() {
        // "yd" maps to unit index 5 and "in" to ruler mode 2.
        prefs.edit().putString("UNIT_AR_RULER_DEFAULT", "yd").putString("UNIT_LINE_RULER_DEFAULT", "in").commit()
        home()
        assertEquals(5, Theme.unitIndex)
        assertEquals(2, Theme.rulerUnitMode)
        prefs.edit().putString("UNIT_AR_RULER_DEFAULT", "furlong").putString("UNIT_LINE_RULER_DEFAULT", "pt").commit()
        home()
        // Theme's fields are static and the second Home follows the first, so unknown units leave
        // 5 and 2 in place.
        assertEquals(5, Theme.unitIndex)
        assertEquals(2, Theme.rulerUnitMode)
    }

    @Test
    fun countdownHoursWrapAtADay() {
        AppConstants.adIntervalMs = 26L * 3600_000
        // 26 h minus 1 h plus 5.5 s leaves about 25:00:05, and the label shows hours modulo 24 as
        // 01.
        prefs.edit().putLong("SETTINGS_START_FLASH_SALE", System.currentTimeMillis() - 3600_000 + 5_500).commit()
        val a = home().get()
        assertTrue(Regex("01:00:0[0-5]").matches(a.binding.searchPanel.captionPanel.captionText.text))
    }

    @Test
    fun exitDialogStayAndCloseKeepHomeOpen() {
        val a = home().get()
        for (button in listOf<(AdDialog) -> View>({ it.binding.secondaryText }, { it.binding.statusIcon })) {
            a.onBackPressed()
            idle()
            // Filtering on isAdded picks the dialog opened in this pass, not the one dismissed in
            // the previous pass.
            val dialog = a.supportFragmentManager.fragments.filterIsInstance<AdDialog>().single { it.isAdded }
            button(dialog).performClick()
            idle()
            assertFalse(dialog.isAdded)
            assertFalse(a.isFinishing)
        }
    }
}
