/*
 * Opens Home through HomeFixture, which resets shared state and marks a returning user, then reads
 * the results from static AppConstants fields, preferences, views and the shadow's started
 * intents. The intent action picks the branch: push, restart or upgrade. The looper is idled by
 * explicit amounts so that delayed starts and the countdown can be observed.
 */
package com.zalnovex.arruler.tapemeasure.ui

import android.view.View
import app.ruler.callbacks.AppConstants
import app.ruler.dialog.AdDialog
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

/** Job 7: Home's tool list, drawer plan text, intent actions and sale countdown. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    @Before fun setUp() = HomeFixture.reset()

    @Test
    fun toolListCarriesTrialCountsAndLocksOfThePaidTools() {
        prefs.edit().putInt("TRY_RECTANGLE", 2).putInt("TRY_CYLINDER", 1).putBoolean("SETTINGS_LOCKED_CUBE", true).commit()
        home()
        val tools = AppConstants.purchaseList
        assertEquals(9, tools.size)
        // The list order differs from the numeric type order; only types 0, 4, 1 and 3 start
        // available.
        assertEquals(listOf(0, 4, 2, 1, 3, 5, 6, 7, 8), tools.map { it.type })
        assertEquals(listOf(true, true, false, true, true, false, false, false, false), tools.map { it.available })
        // Only TRY_RECTANGLE and TRY_CYLINDER were set, so their counts land on rows 2 and 8, and
        // SETTINGS_LOCKED_CUBE lands on row 7.
        assertEquals(2, tools[2].tryCount)
        assertEquals(1, tools[8].tryCount)
        assertTrue(tools[7].locked)
        assertFalse(tools[6].locked)
        assertTrue(tools[0].selected)
    }

    @Test
    fun proUnlocksEveryToolAndTheDrawerNamesThePlan() {
        prefs.edit().putInt("TRY_POLYGON", 3).putBoolean("SETTINGS_LOCKED_POLYGON", true).commit()
        HomeFixture.makePro(AppConstants.monthlyProductId)
        val a = home().get()
        // Pro overrides stored state: the polygon tool was stored with three tries and locked, yet
        // it ends with no count and no lock.
        assertTrue(AppConstants.purchaseList.all { it.available && !it.locked && it.tryCount == 0 })
        assertEquals(String.format(a.getString(2131952167), a.getString(2131952043)), a.binding.drawerPanel.planText.text.toString())
        assertEquals(a.getString(2131951784), a.binding.drawerPanel.headerText.text.toString())
    }

    @Test
    fun pushTapOpensSubscriptionsWhenNoSaleRuns() {
        home("show_from_noti_push")
        assertEquals(SubscriptionsActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun restartOpensTheOfferUpToTheRemoteMaximum() {
        prefs.edit().putInt("SUBS_IN_HOME_TIME", 2).commit()
        home("show_from_restart_app")
        idle(250)
        assertEquals(SubscriptionsActivity::class.java.name, nextStarted()!!.component!!.className)
        // The count goes from 2 to 3 when the offer opens 250 ms later. At 3 a further restart
        // starts nothing and the count stays, so the default remote maximum is 3.
        assertEquals(3, prefs.getInt("SUBS_IN_HOME_TIME", 0))
        home("show_from_restart_app")
        idle(250)
        assertNull(nextStarted())
        assertEquals(3, prefs.getInt("SUBS_IN_HOME_TIME", 0))
    }

    @Test
    fun runningSaleShowsTheCountdownLabel() {
        // The start lies angleP minus 125.5 s in the past, so the label reads 125.5 s left. That
        // is 00:02:05 or slightly less once setup time passes, and 126 s of idling ends the sale.
        prefs.edit().putLong("SETTINGS_START_FLASH_SALE", System.currentTimeMillis() - AppConstants.angleP + 125_500).commit()
        val a = home()
        assertEquals(View.VISIBLE, a.get().binding.searchPanel.captionPanel.container.visibility)
        assertEquals(View.GONE, a.get().binding.searchPanel.toolbar.container.visibility)
        assertTrue(Regex("00:02:0[0-5]").matches(a.get().binding.searchPanel.captionPanel.captionText.text))
        idle(126_000)
        assertEquals(View.VISIBLE, a.get().binding.searchPanel.toolbar.container.visibility)
        assertEquals(View.GONE, a.get().binding.searchPanel.captionPanel.container.visibility)
    }

    @Test
    fun backShowsTheExitDialogWhoseExitFinishesHome() {
        val a = home().get()
        a.onBackPressed()
        idle()
        // The dialog is added as a fragment, and single() fails if back added it more than once.
        val dialog = a.supportFragmentManager.fragments.filterIsInstance<AdDialog>().single()
        dialog.binding.primaryText.performClick()
        idle()
        assertTrue(a.isFinishing)
    }
}
