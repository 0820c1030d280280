package app.ruler.callbacks

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.rating.hideKeyboard
import com.zalnovex.arruler.tapemeasure.ui.HomeActivity

/**
 * The search key of the keyboard on the Home search box: the list is already filtered while
 * typing, so the key only closes the keyboard and leaves the box.
 */
class SearchEditorActionListener(private val activity: HomeActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Other actions return false, so the editor handles them itself.
        if (actionId != EditorInfo.IME_ACTION_SEARCH && actionId != EditorInfo.IME_ACTION_DONE) return false
        hideKeyboard(activity)
        v?.clearFocus()
        // Returning true marks the action as handled by this listener.
        return true
    }
}
