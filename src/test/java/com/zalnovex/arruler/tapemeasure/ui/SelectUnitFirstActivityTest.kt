/*
 * Robolectric tests of SelectUnitFirstActivity. A RatingDialog fragment is attached as soon as the
 * screen opens. Tapping a unit label moves the bordered background to that label. Continue is
 * enabled only between 1400 and 1500 ms after opening; a click on it saves the unit to
 * StartFixture.prefs, opens GrantPermissionActivity and finishes. Back leaves the screen open.
 */
package com.zalnovex.arruler.tapemeasure.ui

import android.widget.TextView
import app.ruler.dialog.RatingDialog
import com.zalnovex.arruler.tapemeasure.R
import com.zalnovex.arruler.tapemeasure.ui.StartFixture.idle
import com.zalnovex.arruler.tapemeasure.ui.StartFixture.prefs
import com.zalnovex.arruler.tapemeasure.ui.StartFixture.started
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 5: the first unit pick. */
@RunWith(RobolectricTestRunner::class)
class SelectUnitFirstActivityTest {
    @Before
    fun setUp() = StartFixture.reset()

    private fun screen() = Robolectric.buildActivity(SelectUnitFirstActivity::class.java).setup().get()

    /**
     * Opens the screen, taps the chosen label if there is one, waits long enough for continue to
     * be enabled, and then clicks continue.
     */
    private fun pickAndContinue(pick: (SelectUnitFirstActivity) -> TextView?): SelectUnitFirstActivity {
        val a = screen()
        pick(a)?.performClick()
        // 1500 ms is the point by which continue is enabled, so the click that follows is not
        // ignored.
        idle(1500)
        a.binding.btnContinue.performClick()
        return a
    }

    @Test
    fun aSecondPickMovesTheHighlightAndContinueSavesItAndOpensThePermissionScreen() {
        val a = screen()
        assertTrue(a.supportFragmentManager.fragments.any { it is RatingDialog })
        a.binding.tvInch.performClick()
        idle(100)
        a.binding.tvFeet.performClick()
        idle(100)
        // Only the last pick, feet, has the border; inch loses its border.
        assertEquals(R.drawable.background_ruler_border, shadowOf(a.binding.tvFeet.background).createdFromResId)
        assertEquals(R.drawable.background_ruler_un_border, shadowOf(a.binding.tvInch.background).createdFromResId)
        // At 1400 ms after opening, continue is still disabled; it is enabled by 1500 ms.
        idle(1200)
        assertFalse(a.binding.btnContinue.isEnabled)
        idle(100)
        assertTrue(a.binding.btnContinue.isEnabled)
        a.binding.btnContinue.performClick()
        assertEquals("ft", prefs.getString("UNIT_AR_RULER_DEFAULT", null))
        // Feet is stored twice, as the text ft and as index 4 under CURRENT_UNIT.
        assertEquals(4, prefs.getInt("CURRENT_UNIT", -1))
        assertEquals(GrantPermissionActivity::class.java.name, started(a))
        assertTrue(a.isFinishing)
    }

    @Test
    fun eachUnitIsSavedUnderItsOwnNameAndNoPickMeansMillimetres() {
        // The last entry taps nothing and expects mm as the fallback.
        val units = listOf<Pair<(SelectUnitFirstActivity) -> TextView?, String>>(
            { a: SelectUnitFirstActivity -> a.binding.tvCentimeter } to "cm",
            { a: SelectUnitFirstActivity -> a.binding.tvMeter } to "m",
            { a: SelectUnitFirstActivity -> a.binding.tvInch } to "in",
            { a: SelectUnitFirstActivity -> a.binding.tvYard } to "yd",
            { a: SelectUnitFirstActivity -> a.binding.tvMillimeter } to "mm",
            { _: SelectUnitFirstActivity -> null } to "mm",
        )
        for ((pick, unit) in units) {
            // "?" is written first, so each pass proves the unit was saved in that pass and not
            // left over from the pass before.
            prefs.edit().putString("UNIT_AR_RULER_DEFAULT", "?").commit()
            pickAndContinue(pick)
            assertEquals(unit, prefs.getString("UNIT_AR_RULER_DEFAULT", null))
        }
    }

    @Test
    fun backIsSwallowed() {
        val a = screen()
        a.onBackPressed()
        // Back is consumed, so the first unit pick cannot be skipped.
        assertFalse(a.isFinishing)
    }
}
