/*
 * Runs further rules of the Home search over three capture files in CameraRuler under the app's
 * files dir, reading rows through HomeSearchTest.rows. The tests cover which files survive and how
 * a match is highlighted, the query across a stop and restart, clearing on a platform that refuses
 * the keyboard-height call, and the hint shown while the box has focus.
 */
package com.zalnovex.arruler.tapemeasure.ui

import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalnovex.arruler.tapemeasure.R
import com.zalnovex.arruler.tapemeasure.ui.HomeFixture.app
import com.zalnovex.arruler.tapemeasure.ui.HomeFixture.home
import com.zalnovex.arruler.tapemeasure.ui.HomeSearchTest.Companion.rows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowInputMethodManager
import java.io.File

/** Rules under the Home search: the highlight, the query kept across a pause, the hint and keyboard taps. */
@RunWith(RobolectricTestRunner::class)
class HomeSearchRulesTest {
    @Before fun setUp() {
        HomeFixture.reset()
        val dir = File(app.filesDir, "CameraRuler").apply { mkdirs() }
        // 45 KB and 50 KB files are listed, while one byte under 40 KB is removed, so the cut-off
        // lies between them.
        File(dir, "Shelf and shelf.jpg").writeBytes(ByteArray(45 * 1024))
        File(dir, "Table.jpg").writeBytes(ByteArray(50 * 1024))
        File(dir, "Tiny.jpg").writeBytes(ByteArray(40 * 1024 - 1))
    }

    @Test
    fun smallFilesAreDroppedAndOnlyTheFirstMatchIsHighlighted() {
        val a = home().get()
        // The ad row follows the first capture.
        assertEquals(listOf("Table", "ad", "Shelf and shelf"), rows(a))
        assertFalse(File(app.filesDir, "CameraRuler/Tiny.jpg").exists())
        // "SHELF" matches in any case, since the title is mixed case.
        a.binding.searchPanel.searchInput.setText("SHELF")
        assertEquals(listOf("Shelf and shelf"), rows(a))
        val title = a.supportFragmentManager.fragments.first().view!!.findViewById<RecyclerView>(R.id.recycler_view)
            .getChildAt(0).findViewById<TextView>(R.id.title_text).text as Spanned
        val spans = title.getSpans(0, title.length, TextAppearanceSpan::class.java)
        assertEquals(1, spans.size)
        // The title has "shelf" twice, yet only the first, at characters 0 to 5, carries a span.
        assertEquals(0 to 5, title.getSpanStart(spans[0]) to title.getSpanEnd(spans[0]))
    }

    @Test
    fun queryIsReappliedAfterAPause() {
        val c = HomeFixture.home()
        c.get().binding.searchPanel.searchInput.setText("tab")
        assertEquals(listOf("Table"), rows(c.get()))
        // After the screen is stopped and restarted, the filter still holds, so the query is
        // applied again.
        c.pause().stop().restart().start().resume()
        assertEquals(listOf("Table"), rows(c.get()))
    }

    @Test
    @Config(shadows = [HiddenKeyboardHeight::class])
    fun clearingTheBoxWhereTheKeyboardHeightIsHiddenShowsAll() {
        val a = home().get()
        a.binding.searchPanel.searchInput.setText("tab")
        // Clearing still restores every row when asking for the keyboard height throws.
        a.binding.searchPanel.clearIcon.performClick()
        assertEquals(listOf("Table", "ad", "Shelf and shelf"), rows(a))
    }

    /** A platform that refuses the input method's hidden window-height method. */
    @Implements(InputMethodManager::class)
    class HiddenKeyboardHeight : ShadowInputMethodManager() {
        /**
         * Throwing SecurityException makes every call to this method fail on the platform.
         */
        @Implementation fun getInputMethodWindowVisibleHeight(): Int = throw SecurityException("hidden API")
    }

    @Test
    fun tappingTheBoxShowsTheHintAndTappingTheBackgroundHidesIt() {
        val a = home().get()
        val panel = a.binding.searchPanel
        panel.searchInput.performClick()
        assertTrue(panel.searchInput.hasFocus())
        assertEquals(View.VISIBLE, panel.hintText.visibility)
        // A tap outside the box takes focus away and hides the hint again.
        a.binding.coordinator.performClick()
        assertFalse(panel.searchInput.hasFocus())
        assertEquals(View.GONE, panel.hintText.visibility)
    }
}
