/*
 * Robolectric tests of SetupRulerActivity that cover the units for the AR ruler, line ruler and
 * protractor, plus the sticking switch. Tapping a unit label moves to the next unit, saves it in
 * StartFixture.prefs and moves the one visible mark in the matching list of unit views. Values
 * saved before the screen opens are shown on the labels and marks. btnBack finishes the screen
 * only after StartFixture.returning has cleared the first-open flag.
 */
package com.zalnovex.arruler.tapemeasure.ui

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 26: default units of the AR ruler, line ruler and protractor, and sticking. */
@RunWith(RobolectricTestRunner::class)
class SetupRulerActivityTest {
    private val prefs get() = StartFixture.prefs

    private fun start() = Robolectric.buildActivity(SetupRulerActivity::class.java).setup().get()

    /**
     * Maps each view to whether it is VISIBLE, so a whole row of marks can be compared as one
     * list.
     */
    private fun marks(views: List<View>) = views.map { it.visibility == View.VISIBLE }

    @Test
    fun labelTapsCycleUnitsAndSaveThem() {
        StartFixture.returning()
        val a = start()
        val b = a.binding
        // nothing saved: no AR mark, line mm, protractor deg, sticking on
        assertEquals("cm", b.tvArRulerUnit.text.toString())
        // With no AR unit saved, the label reads cm but none of the six marks is visible.
        assertEquals(List(6) { false }, marks(a.rulerUnitViews))
        assertEquals(listOf(true, false, false), marks(a.lineUnitViews))
        assertEquals(listOf(true, false), marks(a.protractorUnitViews))
        assertTrue(b.switchSticking.isChecked)

        // From the unsaved state one tap gives m, which is the third mark.
        b.tvArRulerUnit.performClick()
        assertEquals("m", prefs.getString("UNIT_AR_RULER_DEFAULT", null))
        assertEquals(listOf(false, false, true, false, false, false), marks(a.rulerUnitViews))
        // Picking yd on the card and then tapping the label wraps around to mm, the first mark.
        b.cardArRuler.tvYd.performClick()
        b.tvArRulerUnit.performClick()
        assertEquals("mm", prefs.getString("UNIT_AR_RULER_DEFAULT", null))
        assertEquals(listOf(true, false, false, false, false, false), marks(a.rulerUnitViews))

        // Two taps from mm reach in, the third line unit, and a third tap returns to mm.
        b.tvLineRulerUnit.performClick()
        b.tvLineRulerUnit.performClick()
        assertEquals("in", prefs.getString("UNIT_LINE_RULER_DEFAULT", null))
        b.tvLineRulerUnit.performClick()
        assertEquals("mm", b.tvLineRulerUnit.text.toString())
        // The protractor has two units, deg and then rad.
        b.tvProtractorUnit.performClick()
        assertEquals("rad", prefs.getString("UNIT_PROTRACTOR_DEFAULT", null))
        assertEquals(listOf(false, true), marks(a.protractorUnitViews))

        b.switchSticking.performClick()
        assertFalse(prefs.getBoolean("SETTINGS_STICKING", true))
        b.btnBack.performClick()
        assertTrue(a.isFinishing)
    }

    @Test
    fun savedUnitsShowOnOpenAndBackWaitsOnFirstOpen() {
        // Every setting is saved before the screen opens, and the first-open flag is left unset.
        prefs.edit().putString("UNIT_AR_RULER_DEFAULT", "ft").putString("UNIT_LINE_RULER_DEFAULT", "in")
            .putString("UNIT_PROTRACTOR_DEFAULT", "rad").putBoolean("SETTINGS_STICKING", false).commit()
        val a = start()
        assertEquals(listOf("ft", "in", "rad"), listOf(a.binding.tvArRulerUnit, a.binding.tvLineRulerUnit, a.binding.tvProtractorUnit).map { it.text.toString() })
        assertEquals(listOf(false, false, false, false, true, false), marks(a.rulerUnitViews))
        assertEquals(listOf(false, false, true), marks(a.lineUnitViews))
        assertFalse(a.binding.switchSticking.isChecked)
        // On a first open, back does not finish the screen.
        a.binding.btnBack.performClick()
        assertFalse(a.isFinishing)
    }
}
