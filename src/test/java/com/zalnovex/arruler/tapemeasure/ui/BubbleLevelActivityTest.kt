/*
 * Drives the bubble level screen under Robolectric: it registers shadow sensors, moves the shared
 * clock and pushes readings through the sensor manager to every listener. Each send moves the
 * clock by step ms first, so a test can space readings past the 50 ms throttle or land them in the
 * same instant. The tilt helper turns pitch and roll into a gravity vector of length 9.81. Results
 * are read from the two labels and from the canvas log of the circle view.
 */
package com.zalnovex.arruler.tapemeasure.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.hardware.Sensor
import android.hardware.SensorManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import kotlin.math.cos
import kotlin.math.sin

/**
 * Job 27: the bubble level on sensor readings fed through the sensor manager. The screen's package is
 * instrumented so that the wall clock its throttle reads is Robolectric's clock, which the readings step.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.zalnovex.arruler.tapemeasure.ui"])
class BubbleLevelActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val sensors = shadowOf(app.getSystemService(SensorManager::class.java))

    @Before
    fun setUp() { StartFixture.returning() }

    /**
     * With no types given, the screen starts with no sensors at all, which the last test relies
     * on.
     */
    private fun start(vararg types: Int): BubbleLevelActivity {
        for (t in types) sensors.addSensor(ShadowSensor.newInstance(t))
        // taps are debounced against uptime, which a device in use has long passed
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        return Robolectric.buildActivity(BubbleLevelActivity::class.java).setup().get()
    }

    /**
     * Milliseconds the clock moves before each reading: 60 clears the throttle and 0 puts readings
     * in the same instant. JUnit makes a fresh instance for each test, so every test starts at 60.
     */
    private var step = 60L

    private fun send(type: Int, vararg v: Float) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(step))
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(type)).setValues(v).build())
    }

    /** Gravity of a phone tilted by pitch and roll (degrees), the way getOrientation reads it back. */
    private fun tilt(type: Int, pitch: Double, roll: Double) {
        // Pitch 30 and roll 0 give (0, -4.905, 8.496): x comes from roll and y from pitch.
        val p = Math.toRadians(pitch); val r = Math.toRadians(roll)
        send(type, (-sin(r) * cos(p) * 9.81).toFloat(), (-sin(p) * 9.81).toFloat(), (cos(r) * cos(p) * 9.81).toFloat())
    }

    private fun texts(a: BubbleLevelActivity) = listOf(a.binding.lengthText.text.toString(), a.binding.unitLabel.text.toString())

    /** The centre bitmap that CricleView draws, and where: e.g. "bd_blue at (109,109)". */
    private fun bubble(a: BubbleLevelActivity): String {
        val v = a.binding.circleView
        val canvas = Canvas(Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888))
        v.draw(canvas)
        // The last drawable entry in the log is the final bitmap drawn, followed by its top-left
        // corner after the last " at ".
        val last = shadowOf(canvas).description.substringAfterLast("drawable/")
        return last.substringBefore(" ") + " at " + last.substringAfterLast(" at ")
    }

    @Test
    fun levelShowsTheTiltAndFreezes() {
        val a = start(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_GRAVITY)
        send(Sensor.TYPE_MAGNETIC_FIELD, 0f, 100f, -100f)
        tilt(Sensor.TYPE_GRAVITY, 3.0, -2.0)
        // A roll of -2 shows as "Y: 2.00°", without the minus sign it was sent with.
        assertEquals(listOf("X: 3.00°", "Y: 2.00°"), texts(a))
        assertTrue(bubble(a).startsWith("bd_blue"))

        // 30 degrees of pitch moves the bubble down by 0.37 w sin 30 from the centre, in red
        tilt(Sensor.TYPE_GRAVITY, 30.0, 0.0)
        assertEquals(listOf("X: 30.00°", "Y: 0.00°"), texts(a))
        val w = a.binding.circleView.width
        // The bubble bitmap is w/5 wide, so its corner sits half that width left of and above the
        // point. For w = 1000 the corner is (400, 585): y is 500 + 185 - 100.
        val red = "bd_red at (${w / 2 - w / 5 / 2},${(w / 2 + w * 0.37f * 0.5f - w / 5 / 2f).toInt()})"
        assertEquals(red, bubble(a))

        a.binding.rightIcon.performClick()
        tilt(Sensor.TYPE_GRAVITY, 1.0, 1.0)
        // frozen: the text stays live while the bubble stays put
        assertEquals(listOf("X: 1.00°", "Y: 1.00°"), texts(a))
        assertEquals(red, bubble(a))
    }

    @Test
    fun centreTurnsRedOnlyPast35OnWholeDegrees() {
        val a = start(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_GRAVITY)
        send(Sensor.TYPE_MAGNETIC_FIELD, 0f, 100f, -100f)
        // Roll stays at 0.5 while pitch straddles 6. The colour can flip between 5.9 and 6.1 only
        // if fractions are dropped, so 5.9 counts as 5 and 6.1 as 6.
        tilt(Sensor.TYPE_GRAVITY, 5.9, 0.5)
        assertTrue(bubble(a).startsWith("bd_blue"))
        tilt(Sensor.TYPE_GRAVITY, 6.1, 0.5)
        assertTrue(bubble(a).startsWith("bd_red"))
    }

    @Test
    fun accelerometerIsSmoothedAndUsedOnlyWithoutAGravitySensor() {
        var a = start(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_GRAVITY)
        send(Sensor.TYPE_MAGNETIC_FIELD, 0f, 100f, -100f)
        tilt(Sensor.TYPE_GRAVITY, 3.0, 0.0)
        tilt(Sensor.TYPE_ACCELEROMETER, 30.0, 0.0)
        assertEquals("X: 3.00°", texts(a)[0])

        // Once the gravity sensor is removed, the new screen takes its tilt from the
        // accelerometer.
        sensors.removeSensor(sensors.getSensorList(Sensor.TYPE_GRAVITY).single())
        a = Robolectric.buildActivity(BubbleLevelActivity::class.java).setup().get()
        // With the clock held still, all ten readings still feed the filter, as the 5.64 below
        // requires.
        step = 0
        send(Sensor.TYPE_MAGNETIC_FIELD, 0f, 100f, -100f)
        repeat(10) { tilt(Sensor.TYPE_ACCELEROMETER, 3.0, 0.0) }
        assertEquals("X: 3.00°", texts(a)[0])
        // each reading weighs 2%: 0.98 * 10 readings at 3 degrees + 0.02 * one at 30
        step = 60
        tilt(Sensor.TYPE_ACCELEROMETER, 30.0, 0.0)
        // The 5.64 holds when the filter starts from zero. After ten readings it holds 1 - 0.98^10
        // ≈ 0.183 of the 3° vector. Adding 0.02 of the 30° vector gives y ≈ -0.190 and z ≈ 1.926,
        // and atan(0.190 / 1.926) ≈ 5.64°.
        assertEquals("X: 5.64°", texts(a)[0])
    }

    @Test
    fun readingsWithin50msAreNotShown() {
        val a = start(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_GRAVITY)
        send(Sensor.TYPE_MAGNETIC_FIELD, 0f, 100f, -100f)
        tilt(Sensor.TYPE_GRAVITY, 3.0, 0.0)
        step = 0
        tilt(Sensor.TYPE_GRAVITY, 8.0, 0.0)
        assertEquals("X: 3.00°", texts(a)[0])
        step = 60
        tilt(Sensor.TYPE_GRAVITY, 9.0, 0.0)
        // The label reads 9.00, not a blend with the dropped 8, so gravity readings reach the
        // label unsmoothed.
        assertEquals("X: 9.00°", texts(a)[0])
    }

    @Test
    fun withoutSensorsTheLevelSaysSo() {
        start()
        assertEquals("Sensors Not Supported in this device", ShadowToast.getTextOfLatestToast())
    }
}
