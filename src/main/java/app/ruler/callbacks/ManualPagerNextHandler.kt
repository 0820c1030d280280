/*
 * A click handler with two unrelated jobs chosen by kind. Kind 0 advances the ManualActivity2
 * pager one page and adjusts its buttons. Any other kind shows a long toast from the
 * SettingsFragment, with text chosen by the remote config version.
 */
package app.ruler.callbacks

import android.view.View
import android.widget.Toast
import app.measure.menu.SettingsFragment
import app.ads.RemoteConfig
import com.zalnovex.arruler.tapemeasure.R
import com.zalnovex.arruler.tapemeasure.ui.ManualActivity2

/** Next-page click — [kind]=0 ManualActivity2, otherwise SettingsFragment. */
class ManualPagerNextHandler(private val target: Any, private val kind: Int) :
    (View) -> Unit {
    override fun invoke(it: View) {
        when (kind) {
            0 -> {
                val activity = target as ManualActivity2
                val binding = activity.binding
                val cur = binding.pager.currentItem
                // Moving forward always leaves a page behind, so Prev is re-enabled before the
                // move.
                binding.btnPrev.alpha = 1.0f
                binding.btnPrev.isEnabled = true
                binding.pager.currentItem = cur + 1
                // currentItem is read back after it is set, so the check uses the page the pager
                // actually shows; reaching page 5 disables Next.
                if (binding.pager.currentItem == 5) {
                    binding.btnNext.alpha = 0.5f
                    binding.btnNext.isEnabled = false
                }
            }
            else -> {
                val fragment = target as SettingsFragment
                // The shared RemoteConfig is created lazily when none exists yet, so the non-null
                // assertion below finds it set.
                if (RemoteConfig.instance == null) {
                    RemoteConfig.instance = RemoteConfig()
                }
                // Only the exact version string "0.4.0" gives the flash_on text; any other value
                // gives flash_not_working.
                if (RemoteConfig.instance!!.config().version() == "0.4.0") {
                    Toast.makeText(fragment.requireContext(),
                        fragment.getString(R.string.flash_on), Toast.LENGTH_LONG).show()
                } else {
                    Toast.makeText(fragment.requireContext(),
                        fragment.getString(R.string.flash_not_working), Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
