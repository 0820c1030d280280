/*
 * Checks the Home search box against three capture files made in setUp. Its rows helper is shared
 * with HomeSearchRulesTest. The helper drains the main looper and the filter's worker thread, then
 * lays the list out large enough to bind every row and reads the titles back, marking ad rows as
 * "ad".
 */
package com.zalnovex.arruler.tapemeasure.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.measure.menu.MeasureListFragment
import com.zalnovex.arruler.tapemeasure.R
import com.zalnovex.arruler.tapemeasure.ui.HomeFixture.app
import com.zalnovex.arruler.tapemeasure.ui.HomeFixture.home
import com.zalnovex.arruler.tapemeasure.ui.HomeFixture.idle
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** Job 8: the Home search box filters the saved captures by title or subtitle, ignoring case. */
@RunWith(RobolectricTestRunner::class)
class HomeSearchTest {
    @Before fun setUp() {
        HomeFixture.reset()
        val dir = File(app.filesDir, "CameraRuler").apply { mkdirs() }
        // 41 KB still keeps Window in the list.
        mapOf("Kitchen" to 60, "Door" to 50, "Window" to 41).forEach { (name, kb) -> File(dir, "$name.jpg").writeBytes(ByteArray(kb * 1024)) }
    }

    @Test
    fun typingFiltersByTitleOrSubtitleAndClearingShowsAll() {
        val a = home().get()
        val input = a.binding.searchPanel.searchInput
        assertEquals(listOf("Kitchen", "ad", "Door", "Window"), rows(a))
        input.setText("kITCHEN")
        assertEquals(listOf("Kitchen"), rows(a))
        assertEquals(View.VISIBLE, a.binding.searchPanel.clearIcon.visibility)
        // "50.0 kb" matches only Door, so the subtitle carries the size in that form and the match
        // ignores case.
        input.setText("50.0 kb")
        assertEquals(listOf("Door"), rows(a))
        input.setText("no such")
        assertEquals(emptyList<String>(), rows(a))
        a.binding.searchPanel.clearIcon.performClick()
        assertEquals("", input.text.toString())
        assertEquals(listOf("Kitchen", "ad", "Door", "Window"), rows(a))
        assertEquals(View.GONE, a.binding.searchPanel.clearIcon.visibility)
    }

    companion object {
        /** Titles of the shown rows ("ad" for an ad row), once the filter's worker thread has answered. */
        fun rows(a: HomeActivity): List<String> {
            val rv = a.supportFragmentManager.fragments.filterIsInstance<MeasureListFragment>().single().view!!
                .findViewById<RecyclerView>(R.id.recycler_view)
            // The filter runs on a thread named Filter and posts its result back, so main, worker,
            // main in two rounds covers the round trip.
            repeat(2) {
                idle()
                ShadowLooper.getAllLoopers().filter { it.thread.name == "Filter" && it.thread.isAlive }.forEach { shadowOf(it).idle() }
            }
            idle()
            // A 20000 px tall exact layout gives the list room to bind every row, not just those
            // on one screen.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            rv.layout(0, 0, 1080, 20000)
            return (0 until rv.childCount).map { rv.getChildAt(it) }.filter { it.visibility == View.VISIBLE }.map {
                // An ad row hides its content layout, so that is how it is told apart from a
                // capture.
                if (it.findViewById<View>(R.id.content_layout).visibility != View.VISIBLE) "ad" else it.findViewById<TextView>(R.id.title_text).text.toString()
            }
        }
    }
}
