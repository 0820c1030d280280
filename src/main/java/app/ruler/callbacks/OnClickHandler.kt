/*
 * Handles clicks by dispatching on kind. Kind 0 forwards the click as a back press on
 * BubbleLevelActivity. Any other kind opens the link URL from RemoteConfig in a viewer app from a
 * SettingsFragment, and creates the shared RemoteConfig instance first if none exists.
 */
package app.ruler.callbacks

import android.content.Intent
import android.net.Uri
import android.view.View
import app.ads.RemoteConfig
import app.measure.menu.SettingsFragment
import com.zalnovex.arruler.tapemeasure.application.ARRulerApp
import com.zalnovex.arruler.tapemeasure.ui.BubbleLevelActivity

/**
 * Handler các sự kiện click
 */
class OnClickHandler(val target: Any, val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                val activity = target as BubbleLevelActivity
                activity.onBackPressed()
            }
            else -> {
                val fragment = target as SettingsFragment
                val context = fragment.requireContext()
                if (RemoteConfig.instance == null) {
                    RemoteConfig.instance = RemoteConfig()
                }
                val url = RemoteConfig.instance!!.config().linkUrl()
                
                // A null or empty link makes the click do nothing, and skipNextAdShow is left
                // unchanged.
                if (!url.isNullOrEmpty()) {
                    // Set before the launch attempt, so it stays set even when startActivity
                    // fails.
                    ARRulerApp.skipNextAdShow = true
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        if (url.startsWith("http://") || url.startsWith("https://")) {
                            intent.data = Uri.parse(url)
                        } else {
                            intent.data = Uri.parse("http://$url")
                        }
                        // Failures such as no app able to handle the intent are swallowed, so the
                        // click then has no visible effect.
                        context.startActivity(intent)
                    } catch (ignored: Exception) {
                        // Handle exception silently
                    }
                }
            }
        }
    }
}
