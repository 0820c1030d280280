/*
 * Makes the search panel's hint text visible when the search input gains focus while its text is
 * null or empty; a filled input, or losing focus, changes nothing.
 */
package app.ruler.callbacks

import android.view.View

import com.zalnovex.arruler.tapemeasure.ui.HomeActivity

class HomeFocusListener(val activity: HomeActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            if (activity.binding.searchPanel.searchInput.text != null && activity.binding.searchPanel.searchInput.text.toString() != "") {
                return
            }

            activity.binding.searchPanel.hintText.visibility = View.VISIBLE
        }
    }
}
