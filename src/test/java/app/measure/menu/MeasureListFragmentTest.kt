/*
 * Drives HomeActivity's saved-captures list using real files written under filesDir/CameraRuler.
 * Before each test, StartFixture resets app state and marks the user as returning. home() builds
 * the activity and then moves the clock forward, so debounced clicks register. The tests read the
 * RecyclerView's child rows to check their order, the ad-row positions, the row text and the size
 * cutoff. They then click rows, delete buttons and quick-action buttons, and check the started
 * intents, the toasts, the dialogs and the trial state.
 */
package app.measure.menu

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.render.Theme
import app.ruler.callbacks.AppConstants
import app.ruler.dialog.MessageDialog
import app.ruler.dialog.ToolTutorialDialog
import com.zalnovex.arruler.tapemeasure.R
import com.zalnovex.arruler.tapemeasure.ui.ArRulerActivity
import com.zalnovex.arruler.tapemeasure.ui.BubbleLevelActivity
import com.zalnovex.arruler.tapemeasure.ui.HomeActivity
import com.zalnovex.arruler.tapemeasure.ui.HomeSearchTest
import com.zalnovex.arruler.tapemeasure.ui.ShowCaptureActivity
import com.zalnovex.arruler.tapemeasure.ui.StartFixture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.io.File
import java.util.TimeZone
import model.ProjectModel
import ui.list.SearchAdapter

/** Jobs 18-20: the saved captures list on Home, opening/deleting a row, and the quick actions. */
@RunWith(RobolectricTestRunner::class)
class MeasureListFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The directory the list reads captures from.
     */
    private val dir = File(app.filesDir, "CameraRuler")

    @Before
    fun setUp() {
        StartFixture.reset()
        StartFixture.returning()
        dir.mkdirs()
    }

    /**
     * Writes a zero-filled file of exactly the given byte count, so size thresholds can be hit to
     * the byte.
     */
    private fun capture(name: String, bytes: Int) = File(dir, name).apply { writeBytes(ByteArray(bytes)) }

    // Clicks are debounced against uptime, which a device has long passed when the user taps.
    private fun home() = Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { ShadowSystemClock.advanceBy(Duration.ofSeconds(1)) }

    /**
     * Reads the RecyclerView's attached child views in child order, so ad rows appear as entries
     * alongside captures.
     */
    private fun rows(home: HomeActivity): List<View> = home.findViewById<RecyclerView>(R.id.recycler_view).let { l -> (0 until l.childCount).map { l.getChildAt(it) } }

    private fun title(row: View) = row.findViewById<TextView>(R.id.title_text).text.toString()

    @Test
    fun listShowsCapturesLargestFirstWithAdRowsAtEveryFifthSlotFromOneAndDropsThoseUnder40Kb() {
        // The subtitle time is formatted in the default zone, so UTC is forced here and the old
        // default is restored in finally.
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        try {
            // A file of exactly 40 KB is kept; tiny is one byte under that and is expected to be
            // deleted from disk.
            capture("small.jpg", 40 * 1024)
            // A fixed modification time gives a known subtitle text below.
            capture("big.jpg", 120 * 1024).setLastModified(1_700_000_000_000L)
            // Sizes of 41 to 44 KB put the order c4, c3, c2, c1 between big at 120 KB and small at
            // 40 KB.
            for (i in 1..4) capture("c$i.jpg", (40 + i) * 1024)
            val tiny = capture("tiny.jpg", 40 * 1024 - 1)
            val rows = rows(home())
            // six captures: ad rows at 1 and 6, and the hidden trailing slot
            assertEquals(listOf("big", "", "c4", "c3", "c2", "c1", "", "small", ""), rows.map(::title))
            // The subtitle joins the UTC time of lastModified and the size in KB: 120 * 1024 bytes
            // reads as 120.0 KB.
            assertEquals("Tue, 14 Nov 2023 22:13:20 | 120.0 KB", rows[0].findViewById<TextView>(R.id.subtitle_text).text.toString())
            assertEquals(View.GONE, rows[1].findViewById<View>(R.id.content_layout).visibility)
            assertEquals(View.VISIBLE, rows[1].findViewById<View>(R.id.ad_view).visibility) // online, not pro: the ad shows
            // Row 8 is the trailing slot; it is kept in the list but hidden.
            assertEquals(View.GONE, rows[8].visibility)
            assertFalse(tiny.exists())
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun tenCapturesAllShowWithTwoAdRows() {
        // Ten captures of 41 to 50 KB, so c10 is the largest and leads.
        for (i in 1..10) capture("c$i.jpg", (40 + i) * 1024)
        // HomeSearchTest.rows names ad entries "ad"; they sit at slots 1 and 6, as in the
        // six-capture list.
        assertEquals(listOf("c10", "ad", "c9", "c8", "c7", "c6", "ad", "c5", "c4", "c3", "c2", "c1"), HomeSearchTest.rows(home()))
        // an adapter built with ten rows ends on the last of them too
        val adapter = SearchAdapter(app, ArrayList(List(10) { ProjectModel(0, 0L, "p$it", "", "") }))
        // With ten projects and two ad slots, position 11 is the last row, and binding it shows
        // the last project, p9.
        val holder = adapter.onCreateViewHolder(FrameLayout(app), 0).also { adapter.onBindViewHolder(it, 11) }
        assertEquals("p9", holder.binding.titleText.text.toString())
    }

    @Test
    fun rowOpensTheCaptureAndItsDeleteButtonDeletesAfterConfirm() {
        val file = capture("IMG_1.jpg", 50 * 1024)
        val home = home()
        // Clicking a row's content opens ShowCaptureActivity with the file path and "home" as its
        // origin.
        rows(home)[0].findViewById<View>(R.id.content_layout).performClick()
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(ShowCaptureActivity::class.java.name, opened.component!!.className)
        assertEquals(file.absolutePath, opened.getStringExtra("KEY_PATH_FILE"))
        assertEquals("home", opened.getStringExtra("KEY_FROM_ACTION"))

        // The action button only asks for confirmation through a MessageDialog; the file is
        // deleted only on its positive button.
        rows(home)[0].findViewById<View>(R.id.action_button).performClick()
        val dialog = home.supportFragmentManager.fragments.filterIsInstance<MessageDialog>().single()
        dialog.binding.btnPositive.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(file.exists())
        assertEquals(String.format(home.getString(R.string.txt_complete_delete_file), "IMG_1"), ShadowToast.getTextOfLatestToast())
        // With the only capture gone, the empty text and the menu group show.
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.txt_empty).visibility)
        assertEquals(View.VISIBLE, home.binding.menuGroup.visibility)
        assertTrue(home.supportFragmentManager.fragments.none { it is MessageDialog })
    }

    @Test
    fun deletingAFileAlreadyGoneShowsTheFailureToast() {
        val file = capture("IMG_2.jpg", 50 * 1024)
        val home = home()
        rows(home)[0].findViewById<View>(R.id.action_button).performClick()
        // Removing the file between opening the dialog and confirming makes the delete fail; the
        // toast names the file without its extension.
        file.delete()
        home.supportFragmentManager.fragments.filterIsInstance<MessageDialog>().single().binding.btnPositive.performClick()
        assertEquals(String.format(home.getString(R.string.txt_failed_delete_file), "IMG_2"), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun quickActionsOpenTheirTools() {
        val home = home()
        // The quick line opens the AR ruler with action "quickMeasure" and leaves Theme.pressCount
        // at zero.
        home.findViewById<View>(R.id.quick_line).performClick()
        var next = shadowOf(home).nextStartedActivity
        assertEquals(ArRulerActivity::class.java.name, next.component!!.className)
        assertEquals("quickMeasure", next.action)
        assertEquals(0, Theme.pressCount)

        home.findViewById<View>(R.id.quick_more).performClick()
        next = shadowOf(home).nextStartedActivity
        assertEquals("quickMore", next.action)

        home.findViewById<View>(R.id.quick_level).performClick()
        // the interstitial Home loaded shows after 500 ms and closes, then the level opens
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(BubbleLevelActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun lockedQuickToolStartsItsTrialAndShowsTheTrialDialog() {
        val home = home()
        // The rectangle quick action works on purchaseList[2]: the first tap moves its trialState
        // from 0 to 1 and opens the trial dialog without starting any activity.
        assertEquals(0, AppConstants.purchaseList[2].trialState)
        home.findViewById<View>(R.id.quick_rectangle).performClick()
        assertEquals(1, AppConstants.purchaseList[2].trialState)
        val trial = home.supportFragmentManager.fragments.filterIsInstance<ToolTutorialDialog>().single()
        assertEquals(null, shadowOf(home).nextStartedActivity)
        // trying it opens the rectangle tool
        trial.view!!.findViewById<View>(R.id.thumbnail).performClick()
        assertEquals("quickMeasure", shadowOf(home).nextStartedActivity.action)
        assertEquals(2, Theme.pressCount)
    }
}
