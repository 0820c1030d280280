/*
 * Keeps the manual pager's Prev and Next buttons in step with the selected page. On page 0, Prev
 * is dimmed to half alpha and disabled; on page 5, Next is. Any page in between restores both
 * buttons. The page-0 and page-5 branches leave the other button as it was.
 */
package app.ruler.callbacks

import androidx.viewpager2.widget.ViewPager2
import com.zalnovex.arruler.tapemeasure.ui.ManualActivity2

class ManualPageChangeCallback(private val activity: ManualActivity2) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) { when (position) {
                    0 -> {
                        activity.binding.btnPrev.alpha = 0.5f
                        activity.binding.btnPrev.isEnabled = false
                    }
                    // Page 5 is treated as the last page. The same number appears in
                    // ManualPagerNextHandler, so a change to the page count must update both.
                    5 -> {
                        activity.binding.btnNext.alpha = 0.5f
                        activity.binding.btnNext.isEnabled = false
                    }
                    else -> {
                        activity.binding.btnPrev.alpha = 1.0f
                        activity.binding.btnPrev.isEnabled = true
                        activity.binding.btnNext.alpha = 1.0f
                        activity.binding.btnNext.isEnabled = true
                    }
                } }
}
