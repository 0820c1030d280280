/*
 * Drives whole user flows of ArRulerActivity through its views and dialogs: session setup, tool
 * picking with tries, undo and redo, settings, tips, capture, and the offer shown on back. Each
 * test builds a fresh ArDriver, which resets the shared statics and writes the given prefs before
 * the activity is created. Values such as CURRENT_UNIT, TRY_POLYGON or SETTINGS_START_FLASH_SALE
 * therefore decide the starting state. Dialogs arrive through posted fragment work, so clicks are
 * followed by ShadowLooper.idleMainLooper before dialog<T>() looks them up. Steps that wait on
 * timers idle the looper for a set time.
 */
package com.zalnovex.arruler.tapemeasure.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.render.Theme
import app.ruler.dialog.FlashSaleFragment
import app.ruler.dialog.SettingsFragment
import app.ruler.dialog.ToolPickerDialog
import app.ruler.dialog.ToolTutorialDialog
import ar.ArSessionFactory
import com.google.ar.core.Config
import com.zalnovex.arruler.tapemeasure.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.Config as RoboConfig
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/** Jobs 10 and 12 to 17: the AR screen's own flows, driven through its views. */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(shadows = [LabelCanvas::class])
class ArRulerActivityTest {

    /**
     * The unit value 9 lies past the last unit, yd at 5, and is written back as 0 in both prefs
     * and Theme.unitIndex. SETTINGS_STICKING false reaches the surface. The clickPlus action
     * becomes the picker's SHOW_TOOLS_FROM argument once the delayed picker is shown within 500
     * ms.
     */
    @Test
    fun job10_sessionIsSetUpWhenArCoreAnswers() {
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), ArRulerActivity::class.java).setAction("clickPlus")
        val d = ArDriver(intent, prefs = mapOf("CURRENT_UNIT" to 9, "SETTINGS_STICKING" to false))
        d.start()
        val session = ArSessionFactory.Holder.instance.session!!
        // The factory holder, the surface and the controller all hold the same Session object.
        assertSame(session, d.surface.session)
        assertSame(session, d.activity.mainController!!.session)
        assertEquals(Config.PlaneFindingMode.HORIZONTAL_AND_VERTICAL, session.config.planeFindingMode)
        assertEquals(Config.FocusMode.AUTO, session.config.focusMode)
        assertEquals(0, d.prefs.getInt("CURRENT_UNIT", -1))
        assertEquals(0, Theme.unitIndex)
        assertFalse(d.surface.sticking)
        assertTrue(d.surface.hasAnchor) // the floor is found under the cursor
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertEquals("clickPlus", d.dialog<ToolPickerDialog>().requireArguments().getString("SHOW_TOOLS_FROM"))
    }

    /**
     * Picking the rectangle (list child 2, which becomes pressCount 2) first shows a tutorial that
     * mentions the try limit of 3. Its thumbnail starts the try and stores 1 in TRY_RECTANGLE.
     * Because the earlier TRY_POLYGON tries count toward the total, 1 + 3 exceeds 3, and every
     * label then reads Locked.
     */
    @Test
    fun job12_pickingAPaidToolCountsATryAndLocksPastTheLimit() {
        val d = ArDriver(prefs = mapOf("TRY_POLYGON" to 3)).start()
        d.activity.binding.controlsPanel.icon.performClick()
        ShadowLooper.idleMainLooper()
        d.dialog<ToolPickerDialog>().binding.itemsList.getChildAt(2).performClick() // the rectangle
        ShadowLooper.idleMainLooper()
        val tutorial = d.dialog<ToolTutorialDialog>().view!!
        assertTrue(tutorial.findViewById<TextView>(R.id.detailText).text.contains("3"))
        tutorial.findViewById<View>(R.id.thumbnail).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(d.activity.supportFragmentManager.fragments.none { it is ToolTutorialDialog })
        assertEquals(2, Theme.pressCount)
        assertEquals(1, d.prefs.getInt("TRY_RECTANGLE", 0))
        assertEquals(View.VISIBLE, d.activity.binding.measureGroup.visibility) // 1 + 3 tries > 3
        d.tap(400f, 1200f); d.tap(700f, 1250f); d.tap(650f, 900f)
        val labels = d.labels()
        assertTrue(labels.isNotEmpty() && labels.all { it == "Locked" })
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // The Pro mark is checked both by the activity it starts and by the analytics event it
        // logs.
        d.activity.binding.lockButton.performClick() // the Pro mark leads to the plans
        assertEquals(SubscriptionsActivity::class.java.name, Shadows.shadowOf(d.activity).nextStartedActivity.component!!.className)
        assertTrue(d.events().contains("android_click_unlock_ar"))
    }

    /**
     * For a non-pro user, openTool(2) shows the tutorial each time, and both primaryText and
     * secondaryText dismiss it. One of the two also starts SubscriptionsActivity. With no
     * flash-sale start time in prefs, back then finishes at once.
     */
    @Test
    fun job12_trialDialogClosesOnLaterAndOnLearnMoreAndThenBackLeaves() {
        val d = ArDriver().start()
        for (button in listOf(R.id.primaryText, R.id.secondaryText)) { // later, learn more
            d.activity.openTool(2)
            ShadowLooper.idleMainLooper()
            d.dialog<ToolTutorialDialog>().view!!.findViewById<View>(button).performClick()
            ShadowLooper.idleMainLooper()
            assertTrue(d.activity.supportFragmentManager.fragments.none { it is ToolTutorialDialog })
        }
        assertEquals(SubscriptionsActivity::class.java.name, Shadows.shadowOf(d.activity).nextStartedActivity.component!!.className)
        d.activity.onBackPressed()
        assertTrue(d.activity.isFinishing)
    }

    /**
     * Four taps with the default tool make two distances of two anchors each. Undo (snapButton)
     * removes the whole last distance. Redo (helpButton) restores it and then hides, because
     * nothing is left to redo.
     */
    @Test
    fun job13_undoTakesTheLastShapeAndRedoBringsItBack() {
        val d = ArDriver().start()
        d.tap(300f, 1300f); d.tap(800f, 1300f); d.tap(300f, 900f); d.tap(800f, 900f)
        val all = ArrayList(d.anchors)
        d.activity.binding.snapButton.performClick()
        assertEquals(all.subList(0, 2), d.anchors)
        assertEquals(View.VISIBLE, d.activity.binding.helpButton.visibility)
        d.activity.binding.helpButton.performClick()
        assertEquals(all, d.anchors)
        assertEquals(View.GONE, d.activity.binding.helpButton.visibility)
        d.activity.binding.snapButton.performClick()
        d.tap(500f, 1100f) // a new point clears what redo could bring back
        assertTrue(d.activity.mainController!!.undoStack.isEmpty())
        assertEquals(View.GONE, d.activity.binding.helpButton.visibility)
        // After the undo, the first distance's two anchors remain, and the new tap adds a third
        // anchor as a fresh start point.
        assertEquals(3, d.anchors.size)
    }

    /**
     * Undo removes the latest group. A distance's lone start point forms a group of its own, so
     * only that point goes and the earlier single point stays.
     */
    @Test
    fun job13_undoOfALoneStartPointKeepsTheShapeBeforeIt() {
        val d = ArDriver().start()
        d.activity.updateToolIcon(1)
        d.tap(540f, 1100f) // a point
        d.activity.updateToolIcon(0)
        d.tap(300f, 1300f) // a distance's start point, still alone
        val point = d.anchors[0]
        d.activity.binding.snapButton.performClick()
        assertEquals(listOf(point), d.anchors)
    }

    /**
     * cellFour opens the settings. The separator steps cm (1) to m (2) and closes the dialog. When
     * the dialog is opened again, rowBackground turns SETTINGS_STICKING off, which is saved and
     * applied to the surface at once. The next distance is then read in metres.
     */
    @Test
    fun job14_settingsDialogStepsTheUnitAndTurnsSnappingOff() {
        val d = ArDriver(prefs = mapOf("CURRENT_UNIT" to 1)).start()
        d.activity.binding.controlsPanel.cellFour.performClick()
        ShadowLooper.idleMainLooper()
        var settings = d.dialog<SettingsFragment>()
        assertEquals("cm", settings.binding.rowLabel.text)
        settings.binding.separator.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(2, d.prefs.getInt("CURRENT_UNIT", -1))
        assertEquals("m", d.activity.binding.unitText.text)
        assertTrue(d.activity.supportFragmentManager.fragments.none { it is SettingsFragment })
        d.activity.binding.controlsPanel.cellFour.performClick()
        ShadowLooper.idleMainLooper()
        settings = d.dialog()
        settings.binding.rowBackground.performClick()
        assertFalse(d.prefs.getBoolean("SETTINGS_STICKING", true))
        assertFalse(d.surface.sticking)
        d.tap(300f, 1300f); d.tap(800f, 1000f)
        assertEquals(dist(d.anchors[0].points, d.anchors[1].points), labelValue(d.labels(), "", "m"), 0.006)
    }

    /**
     * Aiming above the horizon hits nothing, so the hint group shows a six-page pager that
     * advances every 3 s and wraps from page 5 to 0. Once a hit returns, the hints hide, and six
     * more seconds leave the pager on page 0, so the turning has stopped.
     */
    @Test
    fun job15_tipsShowAndTurnEveryThreeSecondsWhileNothingIsHit() {
        val d = ArDriver().start()
        val pager = d.activity.binding.tabsPanel.viewPager
        d.aim(540f, 0f) // above the horizon
        assertEquals(View.VISIBLE, d.activity.binding.hintGroup.visibility)
        assertEquals(View.GONE, d.activity.binding.toolGroup.visibility)
        assertEquals(6, pager.adapter!!.itemCount)
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        val pages = (1..6).map { ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS); pager.currentItem }
        assertEquals(listOf(1, 2, 3, 4, 5, 0), pages)
        d.aim(540f, 960f)
        assertEquals(View.GONE, d.activity.binding.hintGroup.visibility)
        assertEquals(View.VISIBLE, d.activity.binding.toolGroup.visibility)
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS)
        assertEquals(0, pager.currentItem)
    }

    /**
     * This screen size makes the capture larger than 40 KB, the size at which the capture counts
     * as failed. The JPEG is saved in filesDir/CameraRuler as IMG_<digits>.jpg, and its path is
     * passed to ShowCaptureActivity with KEY_FROM_ACTION set to arruler.
     */
    @Test
    @RoboConfig(qualifiers = "w411dp-h891dp-xxhdpi")
    fun job16_captureSavesAJpegAndOpensTheCaptureScreen() {
        val d = ArDriver().start()
        d.captureLine()
        val started = Shadows.shadowOf(d.activity).nextStartedActivity
        assertEquals(ShowCaptureActivity::class.java.name, started.component!!.className)
        assertEquals("arruler", started.getStringExtra("KEY_FROM_ACTION"))
        val file = File(started.getStringExtra("KEY_PATH_FILE")!!)
        assertEquals(File(d.activity.filesDir, "CameraRuler"), file.parentFile)
        assertTrue(file.name, file.name.matches(Regex("IMG_\\d+\\.jpg")))
        assertTrue(file.length() > 40 * 1024)
        assertTrue(d.events().contains("android_click_capture_success"))
    }

    /**
     * A flash sale that started now makes the first back, through flashButton, show
     * FlashSaleFragment and store 1 in BEST_OFFER_AFTER_AR_TIME. While the offer is open, back
     * neither finishes nor counts again. Only the offer's close button finishes the activity.
     */
    @Test
    fun job17_backShowsTheBestOfferOnceAndItsCloseLeaves() {
        val d = ArDriver(prefs = mapOf("SETTINGS_START_FLASH_SALE" to System.currentTimeMillis())).start()
        d.activity.binding.flashButton.performClick()
        ShadowLooper.idleMainLooper()
        val offer = d.dialog<FlashSaleFragment>()
        assertEquals(1L, d.prefs.getLong("BEST_OFFER_AFTER_AR_TIME", 0))
        assertFalse(d.activity.isFinishing)
        d.activity.onBackPressed() // a second back does nothing
        ShadowLooper.idleMainLooper()
        assertFalse(d.activity.isFinishing)
        assertEquals(1L, d.prefs.getLong("BEST_OFFER_AFTER_AR_TIME", 0))
        offer.binding.close.performClick()
        assertTrue(d.activity.isFinishing)
    }

    /**
     * After the offer is cancelled rather than closed, the next back finishes without showing the
     * offer again.
     */
    @Test
    fun job17_backAfterTheOfferWasCancelledLeaves() {
        val d = ArDriver(prefs = mapOf("SETTINGS_START_FLASH_SALE" to System.currentTimeMillis())).start()
        d.activity.onBackPressed()
        ShadowLooper.idleMainLooper()
        d.dialog<FlashSaleFragment>().dialog!!.cancel() // a touch outside the offer
        ShadowLooper.idleMainLooper()
        d.activity.onBackPressed()
        assertTrue(d.activity.isFinishing)
    }
}
