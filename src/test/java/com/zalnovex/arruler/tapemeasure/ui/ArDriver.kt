package com.zalnovex.arruler.tapemeasure.ui

import android.Manifest
import android.content.Intent
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.view.MotionEvent
import app.ads.PreferencesHelper
import app.ads.RemoteConfig
import app.rating.Dimens
import app.render.Theme
import app.ruler.callbacks.AppConstants
import app.ruler.model.ToolItem
import ar.ArSessionFactory
import com.google.ar.core.Pose
import com.google.firebase.analytics.FirebaseAnalytics
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLegacyCanvas
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Records the text drawn into the AR label bitmaps (TextLabel.updateLabel), i.e. what the labels show. */
@Implements(Canvas::class)
class LabelCanvas : ShadowLegacyCanvas() {
    /**
     * Every drawText call in the process lands here, so the list keeps growing across frames until
     * a caller clears it.
     */
    @Implementation
    override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
        texts.add(text)
        super.drawText(text, x, y, paint)
    }

    /**
     * One list for every Canvas in the process: init and labels() clear it, so each reading sees
     * only its own texts.
     */
    companion object { val texts = ArrayList<String>() }
}

/**
 * Opens the AR screen as the app does (camera granted, ARCore answering on the main looper) and plays
 * the GL thread's part: the surface callbacks and one onDrawFrame per step. Taps go through the real
 * add/finish cells; aiming moves the surface's touch point (the stand-in phone stays put unless a test moves it).
 */
class ArDriver(intent: Intent? = null, grant: Boolean = true, prefs: Map<String, Any> = emptyMap()) {
    val app = RuntimeEnvironment.getApplication()

    init {
        // A fresh process: the statics the AR screen shares with Home, as Home leaves them (not pro).
        Theme.pressCount = 0; Theme.unitIndex = 0; Theme.circleInputMode = 0
        // Puts the bundled defaults back, so a value set by an earlier test does not carry over.
        RemoteConfig.instance.remoteConfig.setDefaultsAsync(RemoteConfig.DEFAULTS)
        Dimens.metrics.setTo(Resources.getSystem().displayMetrics) // the process-wide copy, as a fresh process reads it
        // With no held session the screen builds a new one rather than reusing the previous
        // test's.
        ArSessionFactory.Holder.instance.session = null
        val pro = prefs["SETTINGS_IS_PRO"] == true
        // The last ToolItem argument is true for every tool when SETTINGS_IS_PRO is true,
        // otherwise only for ids 0, 4, 1 and 3.
        AppConstants.purchaseList = arrayListOf(0, 4, 2, 1, 3, 5, 6, 7, 8).mapTo(ArrayList()) { ToolItem("tool$it", it, 0, 0, pro || it in setOf(0, 4, 1, 3)) }
        // commit() writes at once, so the activity built below reads these values in onCreate.
        PreferencesHelper.getPrefs(app).edit().apply {
            // Only Boolean, Long and Int values are written; any other type fails the Int cast.
            prefs.forEach { (k, v) -> if (v is Boolean) putBoolean(k, v) else if (v is Long) putLong(k, v) else putInt(k, v as Int) }
        }.commit()
        // Without the grant the screen asks for the camera first and ARCore does not start.
        if (grant) Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        LabelCanvas.texts.clear()
    }

    /**
     * Kotlin runs initializers in declaration order, so the init block has reset the statics and
     * prefs before setup() runs create, start and resume.
     */
    val controller = Robolectric.buildActivity(ArRulerActivity::class.java, intent).setup()
    val activity: ArRulerActivity get() = controller.get()
    val surface: ArRulerSurface get() = activity.binding.rulerSurface
    val anchors get() = surface.anchors

    /** ARCore answers, then the GL surface comes up at 1080x1920. */
    fun start(): ArDriver {
        // ARCore's availability answer is posted to the main looper; the session exists only once
        // it has run.
        ShadowLooper.idleMainLooper()
        surface.onSurfaceCreated(null, null)
        surface.onSurfaceChanged(null, 1080, 1920)
        // One frame gives the cursor an anchor before the first tap.
        frame()
        return this
    }

    fun frame() {
        surface.onDrawFrame(null)
        // Runs what the frame posted to the UI thread, so views are up to date when a test
        // asserts.
        ShadowLooper.idleMainLooper()
    }

    fun aim(x: Float, y: Float) {
        // Only the touch point moves; the event has no timing (down and event time 0).
        surface.setMotionEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        frame()
    }

    /** Aims and presses the add cell; the next frame places the point. */
    fun tap(x: Float, y: Float) {
        aim(x, y)
        // The click only asks for a point; the frame after it places it.
        activity.binding.controlsPanel.cellTwo.performClick()
        frame()
    }

    /** The finish cell (paths and polygons), which places the closing point at the cursor. */
    fun finishShape() {
        activity.binding.controlsPanel.cellThree.performClick()
        frame()
    }

    /** Moves the phone to (0, 1.5 m, [z]), pitched [pitchDegrees] below level, as the Session stand-in holds it. */
    fun holdPhone(z: Float, pitchDegrees: Double) {
        // Rotation about x by -pitch as the quaternion (sin θ/2, 0, 0, cos θ/2); 35° gives half =
        // -0.3054 rad, x = -0.3007, w = 0.9537.
        val half = Math.toRadians(-pitchDegrees) / 2
        surface.session.setCameraPose(Pose(floatArrayOf(0f, 1.5f, z), floatArrayOf(Math.sin(half).toFloat(), 0f, 0f, Math.cos(half).toFloat())))
    }

    /** A two-point line, then the capture cell: the capture thread runs and what it posts back is handled. */
    fun captureLine() {
        tap(300f, 1300f); tap(800f, 1000f)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        activity.binding.controlsPanel.cellOne.performClick()
        ShadowLooper.idleMainLooper(60, TimeUnit.MILLISECONDS)
        // Waits up to 5 s for the capture thread; what it posted to the main looper is run by the
        // idle after it.
        activity.mHandlerThread.join(5000)
        ShadowLooper.idleMainLooper()
    }

    /** The label texts one frame draws. */
    fun labels(): List<String> {
        LabelCanvas.texts.clear()
        frame()
        // A copy, because the shared list is cleared by the next call.
        return ArrayList(LabelCanvas.texts)
    }

    /**
     * Declared after controller, so it is read once setup has finished: events logged while
     * opening the screen are not counted, nor are earlier tests'.
     */
    private val eventsBefore = FirebaseAnalytics.getInstance(app).events.size

    /** The analytics events logged since this screen was opened. */
    fun events(): List<String> = FirebaseAnalytics.getInstance(app).events.drop(eventsBefore).map { it.first }

    /**
     * single() fails when there is no such fragment or more than one.
     */
    inline fun <reified T> dialog(): T = activity.supportFragmentManager.fragments.filterIsInstance<T>().single()

    val prefs get() = PreferencesHelper.getPrefs(app)

    fun kinds() = anchors.map { it.kind }
}

/**
 * Straight-line distance in metres; (0,0,0) to (3,4,0) gives 5.0.
 */
fun dist(a: FloatArray, b: FloatArray) = Math.sqrt(((a[0] - b[0]) * (a[0] - b[0]) + (a[1] - b[1]) * (a[1] - b[1]) + (a[2] - b[2]) * (a[2] - b[2])).toDouble())

/** The number in the first label that starts with [prefix] and ends with the unit [unit]. */
fun labelValue(labels: List<String>, prefix: String, unit: String): Double {
    // The length check rejects a label that holds only the prefix and unit with no number between.
    val label = labels.firstOrNull { it.startsWith(prefix) && it.endsWith(" $unit") && it.length > prefix.length + unit.length + 1 }
        ?: throw AssertionError("no '$prefix... $unit' label in $labels")
    return label.removePrefix(prefix).removeSuffix(" $unit").toDouble()
}

/**
 * Length of (b-a)×(c-a): the parallelogram's area, twice the triangle's; a=(0,0,0), b=(2,0,0),
 * c=(0,3,0) gives 6.
 */
fun cross(a: FloatArray, b: FloatArray, c: FloatArray): Double {
    val u = DoubleArray(3) { (b[it] - a[it]).toDouble() }
    val v = DoubleArray(3) { (c[it] - a[it]).toDouble() }
    return Math.sqrt(Math.pow(u[1] * v[2] - u[2] * v[1], 2.0) + Math.pow(u[2] * v[0] - u[0] * v[2], 2.0) + Math.pow(u[0] * v[1] - u[1] * v[0], 2.0))
}
