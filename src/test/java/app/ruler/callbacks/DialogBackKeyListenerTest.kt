/*
 * Shows a MessageDialog on ChangeLanguageActivity, raises the soft keyboard, then sends key events
 * straight to the dialog window. A non-back key is not consumed and leaves the dialog up, while
 * back is consumed, hides the keyboard and removes the fragment.
 */
package app.ruler.callbacks

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import app.ruler.dialog.MessageDialog
import com.zalnovex.arruler.tapemeasure.ui.ChangeLanguageActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DialogBackKeyListenerTest {

    @Test
    fun backHidesTheKeyboardAndDismissesOtherKeysPass() {
        val activity = Robolectric.buildActivity(ChangeLanguageActivity::class.java).setup().get()
        MessageDialog().show(activity.supportFragmentManager, "msg")
        // The show is a queued fragment transaction, so the tag lookup finds nothing until the
        // main looper runs.
        ShadowLooper.idleMainLooper()
        val dialog = activity.supportFragmentManager.findFragmentByTag("msg") as MessageDialog
        val window = dialog.dialog!!
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(window.window!!.decorView, 0)

        // A false return means the dialog let the volume key through.
        assertFalse(window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)))
        assertTrue(window.isShowing)

        assertTrue(window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        ShadowLooper.idleMainLooper()
        assertFalse(shadowOf(imm).isSoftInputVisible)
        assertFalse(window.isShowing)
        assertNull(activity.supportFragmentManager.findFragmentByTag("msg"))
    }
}
