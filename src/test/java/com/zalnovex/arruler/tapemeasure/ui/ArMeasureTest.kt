/*
 * Checks each AR measurement by rebuilding it from the anchor points the taps placed and comparing
 * it with the number parsed from the drawn label text. Each test opens the screen through ArDriver
 * with a chosen CURRENT_UNIT and selects a tool with updateToolIcon. It then taps or aims at
 * screen pixels and calls labels(), which draws one frame and returns only that frame's texts. The
 * helpers dist and cross give the expected lengths and parallelogram areas. The tolerances are a
 * little above a hundredth of the shown unit.
 */
package com.zalnovex.arruler.tapemeasure.ui

import android.content.Context
import android.os.Vibrator
import app.render.Theme
import com.google.ar.core.Pose
import com.google.ar.core.TrackingState
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowVibrator

/** Job 11: what ArRulerSurface.onDrawFrame/updateHitAnchor measure, read from the label texts. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LabelCanvas::class])
class ArMeasureTest {

    /**
     * Unit 3 shows as inches, and one inch is 0.0254 m, so the expected label is the anchors'
     * distance in metres divided by that: 0.5 m gives 19.685 in. The second check, made after the
     * phone moves back, shows that the label follows the anchored points and not the camera's
     * position.
     */
    @Test
    fun distanceFromTwoTapsInTheChosenUnitAlsoFromOneMetreBack() {
        val d = ArDriver(prefs = mapOf("CURRENT_UNIT" to 3)).start()
        assertEquals("in", d.activity.binding.unitText.text)
        d.tap(300f, 1300f)
        d.tap(800f, 1000f)
        // A finished distance is a start anchor of kind 0 and a closing one of kind 1. The other
        // tools follow the same pattern, with -1 for the points in between.
        assertEquals(listOf(0, 1), d.kinds())
        val metres = dist(d.anchors[0].points, d.anchors[1].points)
        // With an empty prefix, labelValue takes the first label that ends in " in" and has a
        // number before it.
        assertEquals(metres / 0.0254, labelValue(d.labels(), "", "in"), 0.011)
        d.holdPhone(z = 1f, pitchDegrees = 35.0) // the phone steps 1 m back, still 35° below level; the line stays in view
        assertEquals(metres / 0.0254, labelValue(d.labels(), "", "in"), 0.011)
    }

    /**
     * Tool 2 builds a rectangle from a side a–b and a third point c. The width is c's distance
     * from the line through a and b, which is |ab × ac| / |ab|. With unit 1 (cm), m² are
     * multiplied by 10^4: 0.5 m × 0.3 m = 0.15 m² reads 1500 cm², and the perimeter 2 × 0.8 m
     * reads 160 cm.
     */
    @Test
    fun rectangleAreaIsSideTimesDistanceOfThirdPoint() {
        val d = ArDriver(prefs = mapOf("CURRENT_UNIT" to 1)).start()
        d.activity.updateToolIcon(2)
        d.tap(400f, 1200f); d.tap(700f, 1250f); d.tap(650f, 900f)
        assertEquals(listOf(0, -1, 1), d.kinds())
        val (a, b, c) = d.anchors.map { it.points }
        val side = dist(a, b)
        val width = cross(a, b, c) / side
        val labels = d.labels()
        assertEquals(side * width * 1e4, labelValue(labels, "A = ", "cm²"), 0.05)
        assertEquals(2 * (side + width) * 100, labelValue(labels, "P = ", "cm"), 0.011)
    }

    /**
     * Tool 4 with unit 2 (metres) takes two taps, and the finish cell adds the third point at the
     * aimed cursor. The perimeter is the sum of the two segments; the path is not closed back to
     * the first point.
     */
    @Test
    fun pathPerimeterIsTheSumOfItsSegments() {
        val d = ArDriver(prefs = mapOf("CURRENT_UNIT" to 2)).start()
        d.activity.updateToolIcon(4)
        d.tap(300f, 1300f); d.tap(800f, 1200f)
        d.aim(500f, 900f); d.finishShape()
        assertEquals(listOf(0, -1, 1), d.kinds())
        val p = d.anchors.map { it.points }
        assertEquals(dist(p[0], p[1]) + dist(p[1], p[2]), labelValue(d.labels(), "P = ", "m"), 0.006)
    }

    /**
     * The expected angle is at the middle point b, between the arms b→a and b→c. The dot product
     * takes the x and z parts of the arms and divides by their full lengths.
     */
    @Test
    fun angleBetweenTwoArmsAndAPointsDistanceFromThePhone() {
        val d = ArDriver(prefs = mapOf("CURRENT_UNIT" to 1)).start()
        d.activity.updateToolIcon(3)
        d.tap(300f, 1300f); d.tap(600f, 1200f); d.tap(500f, 900f)
        assertEquals(listOf(0, -1, 1), d.kinds())
        val (a, b, c) = d.anchors.map { it.points }
        val cos = ((a[0] - b[0]) * (c[0] - b[0]) + (a[2] - b[2]) * (c[2] - b[2])) / (dist(a, b) * dist(c, b))
        assertEquals(Math.toDegrees(Math.acos(cos)), d.labels().single { it.endsWith("°") }.removeSuffix("°").toDouble(), 0.06)
        d.activity.binding.resetButton.performClick()
        // After reset, tool 1 places a single point. Its label is that point's distance from (0,
        // 1.5, 0), where ArDriver keeps the phone until holdPhone moves it.
        d.activity.updateToolIcon(1)
        d.tap(540f, 1100f)
        assertEquals(listOf(1), d.kinds())
        assertEquals(dist(floatArrayOf(0f, 1.5f, 0f), d.anchors[0].points) * 100, labelValue(d.labels(), "", "cm"), 0.011)
    }

    /**
     * Tool 5 adds points of kind -1 for as long as the user taps. After three taps the measurement
     * is still incomplete and the finish cell is visible.
     */
    @Test
    fun polygonStaysOpenUntilFinishAndClosesOnItsFirstPoint() {
        val d = ArDriver(prefs = mapOf("CURRENT_UNIT" to 2)).start()
        d.activity.updateToolIcon(5)
        d.tap(400f, 1200f); d.tap(750f, 1200f); d.tap(600f, 850f)
        assertFalse(d.surface.isMeasureComplete())
        assertEquals(android.view.View.VISIBLE, d.activity.binding.controlsPanel.cellThree.visibility)
        d.aim(400f, 1205f) // the cursor snaps onto the first point, so the closing gap is 0
        d.finishShape()
        assertEquals(listOf(0, -1, -1, 1), d.kinds())
        val (a, b, c, last) = d.anchors.map { it.points }
        assertArrayEquals(a, last, 0f)
        val labels = d.labels()
        // cross(a, b, c) is the area of the parallelogram on ab and ac, so half of it is the
        // triangle. For example, perpendicular sides of 0.3 m and 0.4 m give 0.06 m².
        assertEquals(cross(a, b, c) / 2, labelValue(labels, "A = ", "m²"), 0.006)
        assertEquals(dist(a, b) + dist(b, c) + dist(c, a), labelValue(labels, "P = ", "m"), 0.006)
        assertTrue(d.surface.isMeasureComplete())
    }

    /**
     * In input mode 0 the first tap is the centre and the second lies on the rim, so r = |ab|, P =
     * 2πr and A = πr². In mode 1 the aimed first point and the second tap span a diameter.
     */
    @Test
    fun circleFromCentreAndRimOrFromADiameter() {
        val d = ArDriver(prefs = mapOf("CURRENT_UNIT" to 1)).start()
        d.activity.updateToolIcon(6)
        d.tap(400f, 1200f); d.tap(700f, 1200f)
        assertEquals(listOf(0, -1, 1), d.kinds())
        val r = dist(d.anchors[0].points, d.anchors[1].points) * 100
        var labels = d.labels()
        assertEquals(2 * Math.PI * r, labelValue(labels, "P = ", "cm"), 0.011)
        assertEquals(Math.PI * r * r, labelValue(labels, "A = ", "cm²"), 0.05)

        d.activity.binding.resultFrame.performClick() // input mode 1: the two taps are a diameter
        assertEquals(1, Theme.circleInputMode)
        d.activity.binding.resetButton.performClick()
        d.aim(400f, 1000f)
        // The cursor position is read before tapping, because in mode 1 the first anchor is stored
        // at the centre and not where the user aimed.
        val first = d.surface.anchor.pose.translation
        d.tap(400f, 1000f); d.tap(800f, 1000f)
        val rim = d.anchors[1].points
        val diameter = dist(first, rim) * 100
        assertEquals(diameter / 2, dist(d.anchors[0].points, rim) * 100, 0.01) // the first point became the centre
        labels = d.labels()
        assertEquals(Math.PI * diameter, labelValue(labels, "P = ", "cm"), 0.011)
        // With the diameter d, the area πr² becomes πd²/4.
        assertEquals(Math.PI * diameter * diameter / 4, labelValue(labels, "A = ", "cm²"), 0.05)
    }

    /**
     * Tool 7 ends with eight anchors of kinds 0 to 7. Three taps lay out the base, and the test
     * reads its sides as p0–p1 and p0–p3. The fourth tap fixes the height, read as the distance
     * from p0 to p4.
     */
    @Test
    fun boxVolumeIsLengthTimesWidthTimesHeight() {
        val d = ArDriver(prefs = mapOf("CURRENT_UNIT" to 1)).start()
        d.activity.updateToolIcon(7)
        d.tap(300f, 1300f); d.tap(300f, 900f); d.tap(800f, 900f)
        d.tap(800f, 900f) // the height follows the aim held since the base was set
        assertEquals((0..7).toList(), d.kinds())
        val p = d.anchors.map { it.points }
        val h = dist(p[0], p[4]) * 100
        // A height above 10 cm rules out a fourth tap that left the top of the box on its base.
        assertTrue("height $h", h > 10)
        val volume = dist(p[0], p[1]) * dist(p[0], p[3]) * 1e4 * h
        // The side lengths in metres multiply to m², which become cm² by the factor 10^4. h is
        // already in cm, so the product is in cm³.
        assertEquals(volume, labelValue(d.labels(), "V = ", "cm³"), volume * 1e-6 + 0.05)
    }

    /**
     * Tool 8 takes two taps, for the centre and the rim, and has kinds 0, 1 and 2 after them. The
     * height comes from the tilted phone, not from a touch point. The test reads the radius as
     * p3–p4 and the height as p0–p3, so V = πr²h.
     */
    @Test
    fun cylinderVolumeFollowsTheTiltedPhone() {
        val d = ArDriver(prefs = mapOf("CURRENT_UNIT" to 1)).start()
        d.activity.updateToolIcon(8)
        d.tap(450f, 1200f); d.tap(700f, 1200f)
        assertEquals(listOf(0, 1, 2), d.kinds())
        d.holdPhone(z = 0f, pitchDegrees = 25.0) // the phone is tilted up from 35° to 25° below level
        d.frame()
        // The add cell is pressed without a new aim, so only the changed camera pose can move the
        // height point.
        d.activity.binding.controlsPanel.cellTwo.performClick()
        d.frame()
        assertEquals((0..5).toList(), d.kinds())
        val p = d.anchors.map { it.points }
        val r = dist(p[3], p[4]) * 100
        val h = dist(p[0], p[3]) * 100
        assertTrue("height $h", h > 10)
        val labels = d.labels()
        assertEquals(h, labelValue(labels, "H = ", "cm"), 0.011)
        assertEquals(Math.PI * r * r * h, labelValue(labels, "V = ", "cm³"), r * r * h * 1e-5 + 0.05)
    }

    /**
     * With the default unit the label is in millimetres, so the rise in metres is multiplied by
     * 1000: a rise of 0.05 m reads 50 mm.
     */
    @Test
    fun heightGuideLiftsTheEndPointAboveAFloorPoint() {
        val d = ArDriver().start()
        d.tap(540f, 1300f)
        d.aim(540f, 1250f) // the view ray passes just beyond the start point, so it meets its vertical above the floor
        assertTrue(d.surface.planeAligned)
        d.activity.binding.controlsPanel.cellTwo.performClick()
        d.frame()
        val (a, b) = d.anchors.map { it.points }
        // The end point shares x and z with the start point, so it lies on the vertical through
        // the start point.
        assertEquals(a[0], b[0], 1e-5f); assertEquals(a[2], b[2], 1e-5f)
        assertTrue("height ${b[1]}", b[1] > 0.03f)
        assertEquals((b[1] - a[1]) * 1000.0, labelValue(d.labels(), "", "mm"), 0.011)
    }

    /**
     * The cursor anchor from the first frame stops tracking once the next frame replaces it. A
     * plane 0.7 m high in front of the floor is hit first, so the tap lands on the table height.
     */
    @Test
    fun theCursorTakesTheNearestPlaneAndReleasesTheAnchorItReplaces() {
        val d = ArDriver().start()
        val first = d.surface.anchor
        d.frame()
        assertEquals(TrackingState.STOPPED, first.trackingState)
        d.surface.session.addPlane(Pose.makeTranslation(0f, 0.7f, -1.5f), 1f, 1f) // a table top in front of the floor
        d.tap(540f, 960f)
        assertEquals(0.7f, d.anchors[0].points[1], 1e-4f)
    }

    /**
     * Aiming 12 px from an existing point snaps the cursor exactly onto that point and vibrates.
     * Staying snapped for another frame does not vibrate again. With sticking off, the next frame
     * lets the cursor leave the point.
     */
    @Test
    fun cursorSnapsToAPointNearTheViewRayAndVibratesOnce() {
        val d = ArDriver().start()
        val vibrator = Shadows.shadowOf(d.app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
        d.tap(540f, 1000f)
        val a = d.anchors[0].points
        // Aiming away first makes the following aim a fresh snap, not one that continues an
        // earlier snap.
        d.aim(800f, 1000f)
        ShadowVibrator.reset()
        d.aim(540f, 1012f)
        assertArrayEquals(a, d.surface.anchor.pose.translation, 0f)
        assertNotNull(vibrator.vibrationAttributesFromLastVibration)
        ShadowVibrator.reset()
        d.frame()
        assertNull(vibrator.vibrationAttributesFromLastVibration)
        d.surface.setSticking(false)
        d.frame()
        assertNotEquals(a[2], d.surface.anchor.pose.translation[2])
    }
}
