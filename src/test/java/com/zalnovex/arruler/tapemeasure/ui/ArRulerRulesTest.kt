/*
 * Covers the edge rules behind the AR screen: the camera permission and ARCore availability,
 * picker guards, try limits, undo depth, unit wrapping, the tips rebuild, capture failures, and
 * the back paths that finish. Some tests build ArDriver without start(), so ARCore has not
 * answered and the activity's entry points can be called by hand. Others call openTool,
 * showToolPicker or onRequestPermissionsResult directly to reach a state without the view steps.
 * pickerShown only checks whether a ToolPickerDialog is among the activity's fragments.
 */
package com.zalnovex.arruler.tapemeasure.ui

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import app.ads.RemoteConfig
import app.render.Theme
import app.ruler.callbacks.AppConstants
import app.ruler.callbacks.AvailabilityConsumer
import app.ruler.dialog.ConfirmDialog
import app.ruler.dialog.SettingsFragment
import app.ruler.dialog.ToolPickerDialog
import app.ruler.dialog.ToolTutorialDialog
import com.google.ar.core.ArCoreApk
import com.zalnovex.arruler.tapemeasure.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import showcase.ShowcaseView
import java.io.File
import java.util.concurrent.TimeUnit

/** The rules and error paths under the AR screen's jobs 10 and 12 to 17. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LabelCanvas::class])
class ArRulerRulesTest {

    private fun ArDriver.pickerShown() = activity.supportFragmentManager.fragments.any { it is ToolPickerDialog }

    /**
     * The camera is requested with code 0 and nothing else. A denial leaves mainController null,
     * and a later grant passed to the same callback creates it.
     */
    @Test
    fun cameraIsAskedForFirstAndArStartsOnlyOnceGranted() {
        val d = ArDriver(grant = false)
        val request = Shadows.shadowOf(d.activity).lastRequestedPermission
        assertEquals(0, request.requestCode)
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        d.activity.onRequestPermissionsResult(0, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        ShadowLooper.idleMainLooper()
        assertNull(d.activity.mainController)
        d.activity.onRequestPermissionsResult(0, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        ShadowLooper.idleMainLooper()
        assertNotNull(d.activity.mainController)
    }

    /**
     * For a device ARCore does not support, no controller is made, and the ConfirmDialog's label
     * click finishes the activity.
     */
    @Test
    fun unsupportedDeviceGetsANoticeWhoseCloseLeaves() {
        val d = ArDriver(grant = false)
        AvailabilityConsumer(d.activity).accept(ArCoreApk.Availability.UNSUPPORTED_DEVICE_NOT_CAPABLE)
        ShadowLooper.idleMainLooper()
        assertNull(d.activity.mainController)
        d.dialog<ConfirmDialog>().binding.label.performClick()
        assertTrue(d.activity.isFinishing)
    }

    /**
     * The first openTool adds one ShowcaseView to the content view and stores
     * SETTINGS_SHOWCASE_TUTORIAL as false. The second call finds the flag off and adds none, so
     * the count stays at 1.
     */
    @Test
    fun resetHintShowsOnTheFirstToolChoiceOnly() {
        val d = ArDriver().start()
        val content = d.activity.findViewById<android.view.ViewGroup>(android.R.id.content)
        fun showcases() = (0 until content.childCount).count { content.getChildAt(it) is ShowcaseView }
        d.activity.openTool(1)
        assertEquals(1, showcases())
        assertFalse(d.prefs.getBoolean("SETTINGS_SHOWCASE_TUTORIAL", true))
        d.activity.openTool(4)
        assertEquals(1, showcases())
    }

    /**
     * While a distance has only its start point, the tool icon click opens nothing. Once the
     * second tap finishes the distance, the picker opens.
     */
    @Test
    fun pickerWaitsForTheMeasurementToBeComplete() {
        val d = ArDriver().start()
        d.tap(300f, 1300f)
        d.activity.binding.controlsPanel.icon.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(d.pickerShown())
        d.tap(800f, 1000f)
        d.activity.binding.controlsPanel.icon.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(d.pickerShown())
    }

    /**
     * With purchaseList[6] locked, clicking it only selects the item in the list, and pressCount
     * stays 0. Setting selectedIndex to the current pressCount and clicking the title applies the
     * tool already in use, which closes the picker without a tutorial or a change.
     */
    @Test
    fun rePickingTheActiveToolOrALockedOneChangesNothing() {
        val d = ArDriver().start()
        AppConstants.purchaseList[6].locked = true
        d.activity.showToolPicker("clickPlus")
        ShadowLooper.idleMainLooper()
        val picker = d.dialog<ToolPickerDialog>()
        picker.binding.itemsList.getChildAt(6).performClick() // the locked circle: highlighted only
        ShadowLooper.idleMainLooper()
        assertTrue(picker.binding.itemsList.getChildAt(6).isSelected)
        assertEquals(0, Theme.pressCount)
        picker.selectedIndex = Theme.pressCount
        picker.binding.titleText.performClick() // apply the tool already in use
        ShadowLooper.idleMainLooper()
        assertFalse(d.pickerShown())
        assertTrue(d.activity.supportFragmentManager.fragments.none { it is ToolTutorialDialog })
        assertEquals(0, Theme.pressCount)
    }

    /**
     * With the default maximum of 3, one new try plus 2 stored gives 3, which is not above the
     * limit, so the measure group stays hidden and shapeFlag stays false. With SETTINGS_IS_PRO,
     * every purchaseList item is unlocked. openTool then switches to the tool without a thumbnail
     * click, and even 9 stored tries do not lock it.
     */
    @Test
    fun triesLockOnlyAboveTheMaximumAndNeverForPurchasers() {
        val atMax = ArDriver(prefs = mapOf("TRY_POLYGON" to 2)).start()
        atMax.activity.openTool(2)
        ShadowLooper.idleMainLooper()
        atMax.dialog<ToolTutorialDialog>().view!!.findViewById<View>(R.id.thumbnail).performClick()
        assertEquals(2, Theme.pressCount)
        assertEquals(View.GONE, atMax.activity.binding.measureGroup.visibility) // 1 + 2 = 3 is not above 3
        assertFalse(atMax.surface.shapeFlag)

        val paid = ArDriver(prefs = mapOf("TRY_POLYGON" to 9, "SETTINGS_IS_PRO" to true)).start()
        paid.activity.openTool(2)
        ShadowLooper.idleMainLooper()
        assertEquals(2, Theme.pressCount)
        assertEquals(View.GONE, paid.activity.binding.measureGroup.visibility)
    }

    /**
     * The remote default is replaced before start(), so the activity reads a maximum of 1. With
     * that maximum the tutorial shows the fixed try_to_get_normal_use string instead of a count.
     */
    @Test
    fun aTryMaximumOfOneGivesTheFixedText() {
        val d = ArDriver()
        RemoteConfig.instance.remoteConfig.setDefaultsAsync(RemoteConfig.DEFAULTS + ("android_try_tool_max" to 1L)) // the server's value
        d.start().activity.openTool(7)
        ShadowLooper.idleMainLooper()
        val text = d.dialog<ToolTutorialDialog>().view!!.findViewById<TextView>(R.id.detailText).text.toString()
        assertEquals(d.activity.getString(R.string.try_to_get_normal_use), text)
    }

    /**
     * A tap with nothing under the cursor adds no anchor, and anchorCount stays 0. Twenty-two taps
     * make 11 distances, but only ten of them can be undone: the stack stops at ten, so the first
     * distance (kinds 0 and 1) survives the eleventh press.
     */
    @Test
    fun addNeedsAnAnchorAndUndoKeepsAtMostTenGroups() {
        val d = ArDriver().start()
        d.tap(540f, 0f) // nothing under the cursor
        assertTrue(d.anchors.isEmpty())
        assertEquals(0L, d.activity.anchorCount)
        repeat(22) { d.tap(540f, 1100f) }
        repeat(11) { d.activity.binding.snapButton.performClick() }
        assertEquals(10, d.activity.mainController!!.undoStack.size)
        assertEquals(listOf(0, 1), d.kinds())
    }

    /**
     * Unit 5 shows as yd. The dialog's separator wraps yd to mm (0), five unitText clicks step mm
     * back up to yd, and one more wraps to 0 in both prefs and Theme.unitIndex.
     */
    @Test
    fun ydStepsBackToMmFromTheDialogAndFromTheUnitLabel() {
        val d = ArDriver(prefs = mapOf("CURRENT_UNIT" to 5)).start()
        d.activity.binding.controlsPanel.cellFour.performClick()
        ShadowLooper.idleMainLooper()
        val settings = d.dialog<SettingsFragment>()
        assertEquals("yd", settings.binding.rowLabel.text)
        settings.binding.separator.performClick()
        assertEquals(0, d.prefs.getInt("CURRENT_UNIT", -1))
        assertEquals("mm", d.activity.binding.unitText.text)
        repeat(5) { d.activity.binding.unitText.performClick() }
        assertEquals("yd", d.activity.binding.unitText.text)
        d.activity.binding.unitText.performClick()
        assertEquals(0, d.prefs.getInt("CURRENT_UNIT", -1))
        assertEquals(0, Theme.unitIndex)
    }

    /**
     * The tips adapter is rebuilt only once more than five seconds have passed since lastTime.
     * After 4 s of idling the same adapter stays, while moving lastTime back 6000 ms makes the
     * next frame build a new one.
     */
    @Test
    fun tipsAreRebuiltOnlyAfterFiveQuietSecondsAndTheModeOptionFollowsTheTool() {
        val d = ArDriver().start()
        val pager = d.activity.binding.tabsPanel.viewPager
        d.aim(540f, 0f)
        val first = pager.adapter
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        d.frame()
        assertSame(first, pager.adapter)
        d.activity.lastTime -= 6000 // the wall clock the check reads, as if six quiet seconds had passed
        d.frame()
        assertNotSame(first, pager.adapter)

        // Tool 8 shows resultFrame, the input-mode option, and hides undo. Switching to tool 2 and
        // tapping hides resultFrame and brings undo back.
        d.activity.updateToolIcon(8)
        d.aim(540f, 960f)
        assertEquals(View.VISIBLE, d.activity.binding.resultFrame.visibility)
        assertEquals(View.GONE, d.activity.binding.snapButton.visibility)
        d.activity.updateToolIcon(2)
        d.tap(540f, 960f)
        d.frame()
        assertEquals(View.GONE, d.activity.binding.resultFrame.visibility)
        assertEquals(View.VISIBLE, d.activity.binding.snapButton.visibility)
    }

    /**
     * Capture with no anchors, and capture with only a start point, both toast notice_no_measuring
     * and log android_click_capture_fail. No folder is created, so listFiles returns null.
     */
    @Test
    fun captureRefusesWithoutAFinishedMeasurement() {
        val d = ArDriver().start()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        d.activity.binding.controlsPanel.cellOne.performClick()
        assertEquals(d.activity.getString(R.string.notice_no_measuring), ShadowToast.getTextOfLatestToast())
        d.tap(300f, 1300f)
        ShadowToast.reset()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        d.activity.binding.controlsPanel.cellOne.performClick()
        assertEquals(d.activity.getString(R.string.notice_no_measuring), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("android_click_capture_fail", "android_click_capture_fail"), d.events().filter { it.startsWith("android_click_capture") })
        assertNull(File(d.activity.filesDir, "CameraRuler").listFiles())
    }

    /**
     * The file is still written, but at 40 KB or less it counts as failed: a capture_failed toast
     * shows and no activity is started.
     */
    @Test
    fun aCaptureOfFortyKbOrLessCountsAsFailed() {
        val d = ArDriver().start() // the default small screen gives a tiny blank capture
        d.captureLine()
        val saved = File(d.activity.filesDir, "CameraRuler").listFiles()!!.single()
        assertTrue(saved.length() <= 40 * 1024)
        assertEquals(d.activity.getString(R.string.capture_failed), ShadowToast.getTextOfLatestToast())
        assertNull(Shadows.shadowOf(d.activity).nextStartedActivity)
    }

    /**
     * A stored BEST_OFFER_AFTER_AR_TIME of 3 means the offers are used up, so back finishes and
     * the count stays 3. A pro user also leaves at once, with no fragment shown.
     */
    @Test
    fun backLeavesAtOnceForProOrWhenTheOffersAreUsedUp() {
        val now = System.currentTimeMillis()
        val usedUp = ArDriver(prefs = mapOf("SETTINGS_START_FLASH_SALE" to now, "BEST_OFFER_AFTER_AR_TIME" to 3L)).start()
        usedUp.activity.onBackPressed()
        assertTrue(usedUp.activity.isFinishing)
        assertEquals(3L, usedUp.prefs.getLong("BEST_OFFER_AFTER_AR_TIME", 0))
        val pro = ArDriver(prefs = mapOf("SETTINGS_START_FLASH_SALE" to now, "SETTINGS_IS_PRO" to true)).start()
        pro.activity.onBackPressed()
        assertTrue(pro.activity.isFinishing)
        assertTrue(pro.activity.supportFragmentManager.fragments.isEmpty())
    }

    /**
     * Twelve taps place twelve anchors. On leaving, the only android_tape_anchor event logged is
     * the one for 10.
     */
    @Test
    fun leavingLogsOnlyTheLargestAnchorMilestone() {
        val d = ArDriver().start()
        repeat(12) { d.tap(540f, 1100f) }
        d.activity.binding.flashButton.performClick() // no sale running: back leaves
        ShadowLooper.idleMainLooper()
        assertTrue(d.activity.isFinishing)
        assertEquals(listOf("android_tape_anchor_10"), d.events().filter { it.startsWith("android_tape_anchor") })
    }
}
