package home

import android.view.View
import app.ruler.callbacks.HomeToolLauncher
import com.zalnovex.arruler.tapemeasure.ui.HomeActivity

/** The plus button of Home opens the AR ruler ("clickPlus"), behind an interstitial when one is due. */
class FabClickListener(private val activity: HomeActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Index 1 is the AR ruler; a new launcher is made for each tap.
        HomeToolLauncher(activity).openTool(1)
    }
}
