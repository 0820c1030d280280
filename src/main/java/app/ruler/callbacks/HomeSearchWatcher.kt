package app.ruler.callbacks

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.measure.menu.MeasureListFragment
import com.zalnovex.arruler.tapemeasure.ui.HomeActivity

/** Filters the home list while searching and toggles the clear button and the hint view. */
class HomeSearchWatcher(
    private val activity: HomeActivity,
) : TextWatcher {

    /**
     * The fragment is looked up on every edit, so a home fragment replaced since the last
     * keystroke is still the one filtered.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        activity.currentFragment = activity.supportFragmentManager
            .findFragmentByTag(MeasureListFragment::class.java.canonicalName)
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        val binding = activity.binding
        binding.searchPanel.searchInput.clearComposingText()

        activity.currentFragment?.let { fragment ->
            val measureFragment = fragment as MeasureListFragment
            val query = s.toString()
            measureFragment.adapter?.filter?.filter(query)
        }

        // The visibility check reads the input field itself, not the edited text passed in.
        if (binding.searchPanel.searchInput.text.toString() != "") {
            binding.searchPanel.clearIcon.visibility = View.VISIBLE
            binding.searchPanel.hintText.visibility = View.GONE
        } else {
            // The keyboard counts as shown when the input method window has a visible height
            val inputMethodManager = lazy {
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            }
            // getInputMethodWindowVisibleHeight is not public API, so it is reached through
            // reflection; where it is absent or restricted, the keyboard counts as hidden.
            val visibleHeight = try {
                InputMethodManager::class.java
                    .getMethod("getInputMethodWindowVisibleHeight")
                    .invoke(inputMethodManager.value) as Int
            } catch (e: Exception) {
                0
            }
            val keyboardShown = visibleHeight > 0
            println("jdoe checkKeyboardShown ===== $keyboardShown")
            // The hint reappears only while the keyboard is up; with the keyboard hidden an empty
            // field keeps its current hint visibility.
            if (keyboardShown) {
                binding.searchPanel.hintText.visibility = View.VISIBLE
            }
            binding.searchPanel.clearIcon.visibility = View.GONE
        }
    }
}
