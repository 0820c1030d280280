package home

import android.view.View
import app.ruler.callbacks.HomeToolLauncher
import app.ruler.dialog.RulerPromoDialog
import com.zalnovex.arruler.tapemeasure.ui.HomeActivity

/** Kind 0: the "more" item of the Home panel opens the tool choice, whose picks go to HomeToolLauncher. */
class DrawerIconClickListener(private val activity: HomeActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Other kinds do nothing.
        when (kind) {
            0 -> {
                val dialog = RulerPromoDialog()
                dialog.callback = HomeToolLauncher(activity)
                // show throws IllegalStateException once the activity has saved its state; that is
                // swallowed here, and the tap then does nothing.
                try {
                    if (!dialog.isAdded) {
                        dialog.show(activity.supportFragmentManager, "")
                    }
                } catch (_: Exception) {
                }
            }
        }
    }
}
