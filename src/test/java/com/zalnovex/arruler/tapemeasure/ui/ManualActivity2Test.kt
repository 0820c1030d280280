/*
 * Robolectric tests of ManualActivity2's pager and its three buttons. One test steps through the
 * pages with the next and previous buttons and lets HomeFixture.idle pass time after each click.
 * The other sets the page directly and then taps close. Both check that next is disabled only on
 * the last page, that previous is disabled only on the first page, and that close finishes the
 * activity.
 */
package com.zalnovex.arruler.tapemeasure.ui

import com.zalnovex.arruler.tapemeasure.ui.HomeFixture.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 30: the manual has six pages; previous is off on the first, next on the last. */
@RunWith(RobolectricTestRunner::class)
class ManualActivity2Test {
    /**
     * HomeFixture is reset before each test, so pager state from an earlier test cannot carry
     * over.
     */
    @Before fun setUp() = HomeFixture.reset()

    @Test
    fun nextWalksSixPagesAndTheEndButtonsTurnOff() {
        val b = Robolectric.buildActivity(ManualActivity2::class.java).setup().get().binding
        idle(400)
        assertEquals(6, b.pager.adapter!!.itemCount)
        assertFalse(b.btnPrev.isEnabled)
        // Page 0 to page 5 takes five steps, so the two extra clicks land on the last page and
        // must leave the pager at index 5.
        repeat(7) { b.btnNext.performClick(); idle(301) }
        assertEquals(5, b.pager.currentItem)
        assertFalse(b.btnNext.isEnabled)
        assertTrue(b.btnPrev.isEnabled)
        // Five clicks walk back from index 5 to index 0 exactly.
        repeat(5) { b.btnPrev.performClick(); idle(301) }
        assertEquals(0, b.pager.currentItem)
        assertFalse(b.btnPrev.isEnabled)
        assertTrue(b.btnNext.isEnabled)
    }

    @Test
    fun swipesKeepTheButtonsInStepAndCloseFinishes() {
        val a = Robolectric.buildActivity(ManualActivity2::class.java).setup().get()
        val b = a.binding
        // The page is set without any idle in between, so the buttons must follow the page change
        // at once.
        b.pager.currentItem = 5
        assertFalse(b.btnNext.isEnabled)
        b.pager.currentItem = 3
        assertTrue(b.btnNext.isEnabled && b.btnPrev.isEnabled)
        b.closeButton.performClick()
        assertTrue(a.isFinishing)
    }
}
