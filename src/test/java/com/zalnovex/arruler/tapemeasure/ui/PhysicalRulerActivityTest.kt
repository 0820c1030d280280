package com.zalnovex.arruler.tapemeasure.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import app.render.Theme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.time.Duration
import widget.RulerView

/**
 * Jobs 24-25: the physical ruler read from the screen's dpi (160 here, so 160 px = 1 in = 25.4 mm;
 * the sheet starts 42 dp = 42 px down), and the protractor.
 */
@RunWith(RobolectricTestRunner::class)
class PhysicalRulerActivityTest {
    @Before
    fun setUp() {
        StartFixture.returning()
        Theme.rulerUnitMode = 0
        // The screen lays itself out again on every frame (its layout listener resets the
        // readouts), so frames come at a device's pace instead of back to back.
        ShadowChoreographer.setPaused(true)
        // With 16 ms per frame, each 100 ms of idling runs about six frames.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    }

    private fun frames() = ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)

    private fun start() = Robolectric.buildActivity(PhysicalRulerActivity::class.java).setup().get().also { frames() }

    /** Drags the marker from where it sits to the given screen point, as a finger would. */
    private fun drag(v: View, x: Float, y: Float) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, v.x, v.y, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0))
        frames()
    }

    private fun click(v: View) {
        v.performClick()
        frames()
    }

    private fun readouts(a: PhysicalRulerActivity) = listOf(a.binding.labelTwo.text.toString(), a.binding.labelOne.text.toString())

    @Test
    fun markersReadOneInchInEachUnit() {
        val a = start()
        // Subtracting half the handle's height puts its centre on the one-inch line, 42 + 160 px
        // from the top.
        drag(a.binding.handle, 0f, 42f + 160f - a.binding.handle.height / 2f)
        drag(a.binding.shadow, 160f - a.binding.shadow.width / 2f, 0f)
        assertEquals(listOf("25.40 mm", "25.40 mm"), readouts(a))
        // 25.4 mm is nearest the "3" mark: scale 2 - |25.4 - 30| / 5
        assertEquals(1.08f, a.verticalLabels[2].scaleX, 1e-4f)
        // The "2" mark is 5.4 mm away, farther than 5 mm, so its scale stays at 1.
        assertEquals(1f, a.verticalLabels[1].scaleX)
        // opening the menu keeps the readings
        a.binding.frameThree.performClick()
        assertEquals(listOf("25.40 mm", "25.40 mm"), readouts(a))
        // Lets the menu's relayout run before the unit buttons are tapped.
        frames()

        click(a.binding.footerPanel.firstButton)
        // 25.4 mm / 10 = 2.54 cm on both axes.
        assertEquals(listOf("2.54 cm", "2.54 cm"), readouts(a))
        // inches: the vertical reading drops a hundredth, (10 tenths - 0.1) / 10
        click(a.binding.footerPanel.thirdButton)
        assertEquals(listOf("0.99 in", "1.00 in"), readouts(a))
        click(a.binding.footerPanel.fourthButton)
        // Only the horizontal reading is checked after the switch back to millimetres.
        assertEquals("25.40 mm", readouts(a)[1])

        click(a.binding.frameTwo)
        assertTrue(a.isFinishing)
    }

    @Test
    fun protractorArmFollowsTheIconInDegreesThenRadians() {
        val a = start()
        click(a.binding.footerPanel.secondButton)
        assertEquals(View.VISIBLE, a.binding.topBar.visibility)
        val ruler = (0 until a.binding.topBar.childCount).map { a.binding.topBar.getChildAt(it) }.filterIsInstance<RulerView>().single()
        // a touch 100 px right of and below the centre (left edge, mid-height) is 45 degrees
        val icon = a.binding.iconOne
        drag(icon, 100f - 40f, ruler.height / 2f + 100f - 24f)
        draw(a)
        assertEquals("45.0°", a.binding.labelThree.text.toString())
        // The icon turns the opposite way to the reading, -45 against 45.0°.
        assertEquals(-45f, icon.rotation, 1e-3f)

        click(a.binding.footerPanel.fifthButton)
        draw(a)
        // 45° = π/4 ≈ 0.785 rad, shown to two places.
        assertEquals("0.79 rad", a.binding.labelThree.text.toString())
    }

    /**
     * Draws the whole window into an off-screen bitmap. The angle readout is checked only after
     * this draw.
     */
    private fun draw(a: PhysicalRulerActivity) {
        val root = a.window.decorView
        root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
    }
}
