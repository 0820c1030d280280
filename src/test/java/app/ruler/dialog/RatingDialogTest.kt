/*
 * Opens the settings tab through SettingsFragmentTest.openSettings, taps its fourth unit cell to
 * show a RatingDialog, and then sets the rating on the dialog's bar directly. Three stars shows
 * the left photo and the comment box, and after a second the dialog is gone with nothing started.
 * Five stars shows the right photo, hides the comment box and starts an ACTION_VIEW intent for the
 * app's store page. The drawables are checked by the raw resource id they were created from.
 */
package app.ruler.dialog

import android.content.Intent
import android.view.View
import app.databinding.UnitGridBinding
import app.measure.menu.SettingsFragmentTest.Companion.openSettings
import com.zalnovex.arruler.tapemeasure.ui.HomeActivity
import com.zalnovex.arruler.tapemeasure.ui.HomeFixture
import com.zalnovex.arruler.tapemeasure.ui.HomeFixture.idle
import com.zalnovex.arruler.tapemeasure.ui.HomeFixture.nextStarted
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 29: the rating dialog's image and comment box follow the stars; the store opens as the rule says. */
@RunWith(RobolectricTestRunner::class)
class RatingDialogTest {
    @Before fun setUp() = HomeFixture.reset()

    @Test
    fun lowRatingAsksForACommentAndSkipsTheStoreWhileFiveStarsOpenIt() {
        val (home, settings) = openSettings()
        val low = rate(home, settings)
        low.binding.ratingBar.rating = 3f
        assertEquals(2131231300, shadowOf(low.binding.photoLeft.drawable).createdFromResId)
        assertEquals(View.VISIBLE, low.binding.commentInput.visibility)
        // Tapping subtitle triggers the outcome for the current rating; for a low rating, that
        // reveals the input container.
        low.binding.subtitle.performClick()
        assertEquals(View.VISIBLE, low.binding.inputContainer.visibility)
        idle(1000)
        assertFalse(low.isAdded)
        assertNull(nextStarted())

        // Lets another second pass before the dialog is reopened, so the second dialog is shown
        // with no pending looper work left from the first.
        idle(1000)
        val high = rate(home, settings)
        high.binding.ratingBar.rating = 5f
        assertEquals(2131231299, shadowOf(high.binding.photoRight.drawable).createdFromResId)
        assertEquals(View.GONE, high.binding.commentInput.visibility)
        high.binding.subtitle.performClick()
        assertEquals(View.VISIBLE, high.binding.footerText.visibility)
        idle(1000)
        val store = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.zalnovex.arruler.tapemeasure", store.dataString)
    }

    companion object {
        /** Taps Rate us on the settings tab and returns the dialog that it shows. */
        fun rate(home: HomeActivity, settings: UnitGridBinding): RatingDialog {
            settings.unitCellFour.performClick()
            idle()
            // Filters on isAdded so only the dialog now showing is returned; single fails if zero
            // or two match.
            return home.supportFragmentManager.fragments.filterIsInstance<RatingDialog>().single { it.isAdded }
        }
    }
}
