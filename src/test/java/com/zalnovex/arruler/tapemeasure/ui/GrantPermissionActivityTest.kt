/*
 * Tests the permission screen. A tap on the info text asks for camera and notifications with
 * request code 3, and each test delivers the answer itself through onRequestPermissionsResult.
 * After exactly 3000 ms on the main looper the screen starts the offer, or Home on an offline
 * first run after a denial, and finishes.
 */
package com.zalnovex.arruler.tapemeasure.ui

import android.Manifest.permission.CAMERA
import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import com.zalnovex.arruler.tapemeasure.R
import com.zalnovex.arruler.tapemeasure.ui.StartFixture.app
import com.zalnovex.arruler.tapemeasure.ui.StartFixture.idle
import com.zalnovex.arruler.tapemeasure.ui.StartFixture.prefs
import com.zalnovex.arruler.tapemeasure.ui.StartFixture.started
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Job 6: the camera (and notification) permission, then the offer. */
@RunWith(RobolectricTestRunner::class)
class GrantPermissionActivityTest {
    @Before
    fun setUp() = StartFixture.reset()

    private fun screen() = Robolectric.buildActivity(GrantPermissionActivity::class.java).setup().get()

    @Test
    fun grantingCameraAndNotificationsMovesOnToTheOffer() {
        val a = screen()
        // Merely opening the screen clears the first-open flag.
        assertFalse(prefs.getBoolean("SETTINGS_IS_FIRST_OPEN_APP", true))
        a.binding.infoText.performClick()
        val asked = shadowOf(a).lastRequestedPermission
        assertEquals(3, asked.requestCode)
        assertArrayEquals(arrayOf(CAMERA, POST_NOTIFICATIONS), asked.requestedPermissions)
        shadowOf(app).grantPermissions(CAMERA, POST_NOTIFICATIONS)
        // Permissions are granted in the shadow before the callback, so any check the callback
        // makes agrees with the answer it carries.
        a.onRequestPermissionsResult(3, arrayOf(CAMERA, POST_NOTIFICATIONS), intArrayOf(PERMISSION_GRANTED, PERMISSION_GRANTED))
        assertTrue(ShadowToast.showedToast(a.getString(R.string.permission_granted)))
        assertFalse(a.binding.infoText.isEnabled)
        // 2999 ms starts nothing and one more millisecond does, which pins the delay at exactly
        // 3000 ms.
        idle(2999)
        assertNull(started(a))
        idle(1)
        assertEquals(SubscriptionsActivity::class.java.name, started(a))
        assertTrue(a.isFinishing)
    }

    @Test
    fun cameraAloneIsNotEnoughAndWithBothItGoesOnAfterThreeSeconds() {
        // Camera alone still triggers the request for both permissions.
        shadowOf(app).grantPermissions(CAMERA)
        val a = screen()
        a.binding.infoText.performClick()
        assertEquals(3, shadowOf(a).lastRequestedPermission.requestCode)
        shadowOf(app).grantPermissions(POST_NOTIFICATIONS)
        val again = screen()
        again.binding.infoText.performClick()
        // With both already granted the tap asks for nothing, shows the content panel and runs the
        // same 3000 ms delay.
        assertNull(shadowOf(again).lastRequestedPermission)
        assertTrue(again.binding.contentPanel.isShown)
        idle(3000)
        assertEquals(SubscriptionsActivity::class.java.name, started(again))
        assertTrue(again.isFinishing)
    }

    @Test
    fun deniedOfflineAnswerOnAFirstRunGoesHomeWithoutTheOffer() {
        StartFixture.offline()
        val a = screen()
        a.binding.infoText.performClick()
        // Each denial shows its own toast, and being offline on a first run skips the offer and
        // goes straight to Home.
        a.onRequestPermissionsResult(3, arrayOf(CAMERA, POST_NOTIFICATIONS), intArrayOf(PERMISSION_DENIED, PERMISSION_DENIED))
        assertTrue(ShadowToast.showedToast(a.getString(R.string.permission_denied)))
        assertTrue(ShadowToast.showedToast(a.getString(R.string.notifications_denied)))
        idle(3000)
        assertEquals(HomeActivity::class.java.name, started(a))
        assertTrue(a.isFinishing)
    }
}
