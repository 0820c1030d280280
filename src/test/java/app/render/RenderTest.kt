/*
 * Tests GlUtil's shader loading and error checking, ShapeRenderer's colour choice, and TextLabel's
 * colours, its locked text and its back-facing test. Tests that opt in with @Config replace GLES20
 * with FakeGles20, which lets them queue glGetError results and read the last colour uniform;
 * under it, shader creation fails. LabelCanvas, used as a shadow, collects the texts a label
 * draws.
 */
package app.render

import android.opengl.GLES20
import com.zalnovex.arruler.tapemeasure.ui.LabelCanvas
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** GL driver for these tests: queued errors for glGetError, and the last colour uniform set. Shader calls are left undone, as on a failing driver. */
@Implements(GLES20::class)
class FakeGles20 {
    companion object {
        /**
         * Companion state lives for the whole test process; the checkGlError test expects it to be
         * drained by the end.
         */
        val errors = ArrayDeque<Int>()
        var lastColor: FloatArray? = null

        @JvmStatic @Implementation
        fun glGetError(): Int = errors.removeFirstOrNull() ?: GLES20.GL_NO_ERROR

        @JvmStatic @Implementation
        fun glUniform4fv(location: Int, count: Int, v: FloatArray, offset: Int) { lastColor = v }
    }
}

@RunWith(RobolectricTestRunner::class)
class RenderTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun shaderFromAssetsCompilesToAHandle() {
        assertTrue(GlUtil.compileShader(context, "t", "shaders/triangle.frag", GLES20.GL_FRAGMENT_SHADER) > 0)
        val text = GlUtil.readAssetText(context, "shaders/triangle.frag")
        assertTrue(text.startsWith("precision mediump float;\nuniform vec4 vColor;\n\nvoid main() {\n"))
        // The text read is exactly the raw asset, with nothing trimmed or added.
        assertEquals(context.assets.open("shaders/triangle.frag").reader().readText(), text)
        assertThrows(java.io.IOException::class.java) { GlUtil.readAssetText(context, "shaders/none.frag") }
    }

    @Test
    @Config(shadows = [FakeGles20::class])
    fun checkGlErrorDrainsAllErrorsAndThrowsWithTheLast() {
        // With nothing queued, checkGlError returns without throwing.
        GlUtil.checkGlError("t", "Before draw")
        FakeGles20.errors.addAll(listOf(GLES20.GL_INVALID_ENUM, GLES20.GL_OUT_OF_MEMORY))
        // Both queued errors are drained, and the message names the last one: 1285 is
        // GL_OUT_OF_MEMORY.
        val e = assertThrows(RuntimeException::class.java) { GlUtil.checkGlError("t", "Before draw") }
        assertEquals("Before draw: glError 1285", e.message)
        assertTrue(FakeGles20.errors.isEmpty())
    }

    @Test
    @Config(shadows = [FakeGles20::class])
    fun failedShaderCompileThrows() {
        // The fake leaves shader creation undone, so compile gets no valid handle and throws.
        val e = assertThrows(RuntimeException::class.java) { GlUtil.compileShader(context, "t", "shaders/triangle.vert", GLES20.GL_VERTEX_SHADER) }
        assertEquals("Error creating shader.", e.message)
    }

    @Test
    @Config(shadows = [FakeGles20::class])
    fun pointIsWhiteForColourZeroElseAccent() {
        val point = ShapeRenderer()
        // A single point in front of the origin, with identity matrices.
        point.setGeometry(floatArrayOf(0f, 0f, -1f), identity(), identity())
        point.draw(0)
        // assertSame shows the renderer passes the Theme array itself as the colour uniform.
        assertSame(Theme.whiteColor, FakeGles20.lastColor)
        point.draw(2)
        assertSame(Theme.accentColor, FakeGles20.lastColor)
    }

    private fun identity() = FloatArray(16).also { android.opengl.Matrix.setIdentityM(it, 0) }

    private fun label(text: String, colour: Int = 0, locked: Boolean = false) = TextLabel().apply {
        // A label from (0,0,-1) to (1,0,-1) with the given text, colour index and locked flag; the
        // remaining arguments are fixed.
        updateLabel(context, floatArrayOf(0f, 0f, -1f), floatArrayOf(1f, 0f, -1f), null, identity(), identity(), text, colour, 0, 10, locked)
    }

    @Test
    @Config(shadows = [LabelCanvas::class])
    fun labelColourTwoIsDarkAndALockedLabelSaysLocked() {
        val dark = label("12.5 cm", colour = 2)
        // Colour indices 2 and 1 give opposite pairs: a dark background with white text, and an
        // accent background with dark text.
        assertEquals(0xE6201F21.toInt(), dark.backgroundColor)
        assertEquals(0xFFFFFFFF.toInt(), dark.textColor)
        val accent = label("12.5 cm", colour = 1)
        assertEquals(0xFFEFAA1D.toInt(), accent.backgroundColor)
        assertEquals(0xFF201F21.toInt(), accent.textColor)
        LabelCanvas.texts.clear()
        // A locked label draws the single text "Locked" instead of its measurement.
        label("12.5 cm", locked = true)
        assertEquals(listOf("Locked"), LabelCanvas.texts)
    }

    @Test
    fun backFacingFallsBackToYWhenZIsNearZero() {
        val camera = floatArrayOf(0f, 0f, 0f)
        // The camera is at the origin in every case, and swapping the first two points flips the
        // answer for each pair.
        assertFalse(TextLabel.isBackFacing(floatArrayOf(1f, 0f, 0f), floatArrayOf(0f, 1f, 0f), camera))
        assertTrue(TextLabel.isBackFacing(floatArrayOf(0f, 1f, 0f), floatArrayOf(1f, 0f, 0f), camera))
        assertTrue(TextLabel.isBackFacing(floatArrayOf(1f, 0f, 0f), floatArrayOf(0f, 0f, 1f), camera))
        assertFalse(TextLabel.isBackFacing(floatArrayOf(0f, 0f, 1f), floatArrayOf(1f, 0f, 0f), camera))
    }
}
