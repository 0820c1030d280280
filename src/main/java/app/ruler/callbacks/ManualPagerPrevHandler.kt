/*
 * Mirrors the next handler for kind 0: it re-enables Next, moves the ManualActivity2 pager back
 * one page, and disables Prev on reaching page 0. Any other kind passes the cast target and
 * argument to another function and returns that result.
 */
package app.ruler.callbacks

import com.zalnovex.arruler.tapemeasure.ui.ManualActivity2
import com.ironsource.rh

/** Previous-page click — [kind]=0 ManualActivity2, otherwise the IronSource controller. */
class ManualPagerPrevHandler(private val target: Any, private val kind: Int) :
    (Any?) -> Any? {
    override fun invoke(it: Any?) = when (kind) {
        0 -> {
            val activity = target as ManualActivity2
            val binding = activity.binding
            val cur = binding.pager.currentItem
            binding.btnNext.alpha = 1.0f
            binding.btnNext.isEnabled = true
            binding.pager.currentItem = cur - 1
            if (binding.pager.currentItem == 0) {
                binding.btnPrev.alpha = 0.5f
                binding.btnPrev.isEnabled = false
            }
            // Kind 0 returns Unit because invoke must yield a value for both branches.
            Unit
        }
        else -> com.ironsource.sdk.controller.v_2.l((target as com.ironsource.sdk.controller.v_2), (it as rh))
    }
}
