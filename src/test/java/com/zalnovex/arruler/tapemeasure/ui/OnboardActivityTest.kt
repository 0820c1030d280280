/*
 * Robolectric tests of OnboardActivity that cover its page count, which label shows on each page,
 * and where the last page or back leads. preload fills AdManager's full-screen native ad cache
 * before the activity is built, and each cached ad adds one page to the three tip pages. The next
 * label shows on tip pages and skip shows on ad pages and the last page; skip is how the user
 * leaves. StartFixture.returning switches the exit from SelectUnitFirstActivity to HomeActivity,
 * while back still goes to the unit pick.
 */
package com.zalnovex.arruler.tapemeasure.ui

import app.ads.AdManager
import app.ads.BackgroundExecutor
import com.zalnovex.arruler.tapemeasure.ui.StartFixture.app
import com.zalnovex.arruler.tapemeasure.ui.StartFixture.started
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 4: onboarding pages, its ad pages and where it ends. */
@RunWith(RobolectricTestRunner::class)
class OnboardActivityTest {
    @Before
    fun setUp() = StartFixture.reset()

    private fun onboard() = Robolectric.buildActivity(OnboardActivity::class.java).setup().get()

    /** Full-screen native ads preloaded as the language screen does, until [count] are cached. */
    private fun preload(count: Int) {
        AdManager.getInstance(app).preLoadNativeFullScreen(app, null, count)
        // Each round blocks on an empty task sent to BackgroundExecutor and then runs the main
        // looper, so load work can pass between the two threads; four rounds are allowed per ad,
        // and the assertion fails if the cache still falls short.
        repeat(4 * count) {
            BackgroundExecutor.executor.submit {}.get()
            StartFixture.idle(0)
        }
        assertEquals(count, AdManager.getInstance(app).fullScreenAds.size)
    }

    @Test
    fun nextPagesThroughTheTipsAndTheLastPageLeadsToTheUnitPick() {
        val a = onboard()
        assertEquals(3, a.pageCount)
        // The first of three tips shows next but not skip.
        assertTrue(a.binding.nextText.isShown)
        assertFalse(a.binding.skipText.isShown)
        a.binding.nextText.performClick()
        a.binding.nextText.performClick()
        // Two clicks reach the last page, index 2, where skip replaces next.
        assertEquals(2, a.currentPage)
        assertFalse(a.binding.nextText.isShown)
        assertTrue(a.binding.skipText.isShown)
        a.binding.skipText.performClick()
        assertEquals(SelectUnitFirstActivity::class.java.name, started(a))
        assertTrue(a.isFinishing)
    }

    @Test
    fun oneAdAddsAPageAfterTheFirstAndTwoAddAnotherBeforeTheLast() {
        // One cached ad gives 4 pages and two give 5.
        preload(1)
        assertEquals(4, onboard().pageCount)
        preload(2)
        val a = onboard()
        assertEquals(5, a.pageCount)
        // With two ads the order is tip, ad, tip, ad, tip, so skip shows on index 1, hides on
        // index 2, and shows again on index 3.
        a.binding.nextText.performClick()
        assertTrue(a.binding.skipText.isShown)
        a.binding.nextText.performClick()
        assertFalse(a.binding.skipText.isShown)
        a.binding.nextText.performClick()
        assertTrue(a.binding.skipText.isShown)
    }

    @Test
    fun laterRunEndsOnHomeAndBackSkipsToTheUnitPick() {
        StartFixture.returning()
        val a = onboard()
        repeat(2) { a.binding.nextText.performClick() }
        a.binding.skipText.performClick()
        assertEquals(HomeActivity::class.java.name, started(a))
        assertTrue(a.isFinishing)
        // Back on a returning run still leads to the unit pick, not to home.
        a.onBackPressed()
        assertEquals(SelectUnitFirstActivity::class.java.name, started(a))
        assertTrue(a.isFinishing)
    }
}
