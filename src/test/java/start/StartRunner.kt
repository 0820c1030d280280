/*
 * build turns each intent into a set-up activity: start uses it for the launcher intent and again
 * for the intent the splash starts, and texts walks the resulting decor view for the strings that
 * are printed.
 */
package start

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.time.Duration

/**
 * The start command: plays the host's part only. It launches the package's launcher activity,
 * runs the main looper through the splash, starts the activity the splash asked for (Robolectric
 * does not do that itself), then prints that screen's class and visible texts and draws it to
 * <build dir>/start-screen.png. -Dstart.fresh=false starts with the first-open flag cleared.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRunner {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // Only the exact value "false" clears the flag; with no property the default "true" keeps
        // a first open.
        if (System.getProperty("start.fresh", "true") == "false") {
            // commit writes synchronously, so the flag is stored before the launcher activity is
            // built.
            app.getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE).edit()
                .putBoolean("SETTINGS_IS_FIRST_OPEN_APP", false).commit()
        }
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = build(launch)
        println("START launcher: ${splash.javaClass.name}")
        var next = shadowOf(splash).nextStartedActivity
        var waited = 0L
        // Polls every 100 ms of looper time for up to 15 s: a splash that starts its next activity
        // after 1200 ms is found with waited = 1200.
        while (next == null && waited < 15_000) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            waited += 100
            next = shadowOf(splash).nextStartedActivity
        }
        val screen = if (next == null) splash else build(next)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        println("START after ${waited} ms: ${screen.javaClass.name}")
        texts(screen.window.decorView).forEach { println("START text: $it") }
        val root = screen.window.decorView
        // The decor view needs a non-zero size from setup's layout, since createBitmap rejects a
        // zero width or height.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Without -Dbuild.dir the picture goes to target under the working directory.
        val png = File(System.getProperty("build.dir") ?: "target", "start-screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("START picture: ${png.absolutePath}")
    }

    @Suppress("UNCHECKED_CAST")
    private fun build(intent: android.content.Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().get()

    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
