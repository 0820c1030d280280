/*
 * Reads SETTINGS_IS_PRO from the private settings, defaulting to false, and shows the premium
 * dialog only when it is false; for pro users the debounced click does nothing.
 */
package app.ruler.callbacks

import android.content.Context
import app.rating.DebouncedClickListener
import app.rating.showPremiumDialog
import com.zalnovex.arruler.tapemeasure.ui.HomeActivity

class HomeProCheck(val activity: HomeActivity) : DebouncedClickListener() {

    override fun onDebouncedClick() {
        val context = activity as Context
        val isPro = context.getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE).getBoolean("SETTINGS_IS_PRO", false)
        if (!isPro) {
            showPremiumDialog(context)
        }
    }
}
