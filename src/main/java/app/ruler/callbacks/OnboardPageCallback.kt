/*
 * Reacts to page changes in OnboardActivity's ViewPager2. It records the selected page in
 * owner.currentPage, clears isAdShowing, and then, depending on owner.adCount, shows or hides the
 * next and skip texts, frames and loading animation. It requests onboard ad slot 1 on the first
 * page and slot 2 on the last page. Three separate blocks each test adCount, and the last two
 * switch on owner.currentPage, so that field must be written first.
 */
package app.ruler.callbacks

import androidx.viewpager2.widget.ViewPager2
import com.zalnovex.arruler.tapemeasure.application.ARRulerApp
import com.zalnovex.arruler.tapemeasure.ui.OnboardActivity
import utils.ViewVisibilityUtil

/**
 * Callback xử lý thay đổi trang trong OnboardActivity
 */
class OnboardPageCallback(val owner: OnboardActivity) : ViewPager2.OnPageChangeCallback() {
    /**
     * Page layout depends on the ad count: with 0 ads the pages are 0..2, with 1 ad 0..3, and with
     * 2 or more 0..4. The last page always shows skipText instead of nextText.
     */
    override fun onPageSelected(position: Int) {
        // Written first because the adCount 1 and 2-or-more blocks read owner.currentPage instead
        // of position.
        owner.currentPage = position
        // Cleared on every page change; only ad pages set it back to true.
        ARRulerApp.isAdShowing = false
        
        val adCount = owner.adCount
        val binding = owner.binding
        
        // A negative adCount matches no block, so only currentPage and the flag change.
        if (adCount == 0) {
            when (position) {
                0 -> {
                    ViewVisibilityUtil.show(binding.nextText)
                    ViewVisibilityUtil.hide(binding.skipText)
                    ViewVisibilityUtil.hide(binding.loadingAnimation)
                    // The first page hides the loading animation. The last page in each layout
                    // leaves the frames and loading animation as the previous page set them.
                    OnboardActivity.showOnboardAd(owner, 1)
                }
                1 -> {
                    ViewVisibilityUtil.show(binding.nextText)
                    ViewVisibilityUtil.hide(binding.skipText)
                    ViewVisibilityUtil.show(binding.pageFrame)
                    ViewVisibilityUtil.show(binding.introFrame)
                    // With no ads, page 1 shows the frames and loading animation but keeps skip
                    // hidden and the flag false.
                    ViewVisibilityUtil.show(binding.loadingAnimation)
                }
                2 -> {
                    ViewVisibilityUtil.hide(binding.nextText)
                    ViewVisibilityUtil.show(binding.skipText)
                    OnboardActivity.showOnboardAd(owner, 2)
                }
            }
        }
        
        if (owner.adCount == 1) {
            when (owner.currentPage) {
                0 -> {
                    ViewVisibilityUtil.show(binding.nextText)
                    ViewVisibilityUtil.hide(binding.skipText)
                    ViewVisibilityUtil.hide(binding.loadingAnimation)
                    OnboardActivity.showOnboardAd(owner, 1)
                }
                1 -> {
                    // With one ad, page 1 is the ad page: the flag is true and both next and skip
                    // are visible.
                    ARRulerApp.isAdShowing = true
                    ViewVisibilityUtil.show(binding.nextText)
                    ViewVisibilityUtil.show(binding.skipText)
                    ViewVisibilityUtil.show(binding.pageFrame)
                    ViewVisibilityUtil.show(binding.introFrame)
                    ViewVisibilityUtil.show(binding.loadingAnimation)
                }
                // Page 2 is an ordinary content page here, with skip hidden again.
                2 -> {
                    ViewVisibilityUtil.show(binding.nextText)
                    ViewVisibilityUtil.hide(binding.skipText)
                    ViewVisibilityUtil.show(binding.pageFrame)
                    ViewVisibilityUtil.show(binding.introFrame)
                    ViewVisibilityUtil.show(binding.loadingAnimation)
                }
                3 -> {
                    ViewVisibilityUtil.hide(binding.nextText)
                    ViewVisibilityUtil.show(binding.skipText)
                    OnboardActivity.showOnboardAd(owner, 2)
                }
            }
        }
        
        if (owner.adCount >= 2) {
            when (owner.currentPage) {
                0 -> {
                    ViewVisibilityUtil.show(binding.nextText)
                    ViewVisibilityUtil.hide(binding.skipText)
                    ViewVisibilityUtil.hide(binding.loadingAnimation)
                    OnboardActivity.showOnboardAd(owner, 1)
                }
                // With two or more ads, both pages 1 and 3 are ad pages; for example adCount 3 at
                // position 3 sets the flag and shows next and skip.
                1, 3 -> {
                    ARRulerApp.isAdShowing = true
                    ViewVisibilityUtil.show(binding.nextText)
                    ViewVisibilityUtil.show(binding.skipText)
                    ViewVisibilityUtil.show(binding.pageFrame)
                    ViewVisibilityUtil.show(binding.introFrame)
                    ViewVisibilityUtil.show(binding.loadingAnimation)
                }
                2 -> {
                    ViewVisibilityUtil.show(binding.nextText)
                    ViewVisibilityUtil.hide(binding.skipText)
                    ViewVisibilityUtil.show(binding.pageFrame)
                    ViewVisibilityUtil.show(binding.introFrame)
                    ViewVisibilityUtil.show(binding.loadingAnimation)
                }
                // Positions beyond the last page match no branch, so visibility stays as the
                // previous page left it.
                4 -> {
                    ViewVisibilityUtil.hide(binding.nextText)
                    ViewVisibilityUtil.show(binding.skipText)
                    OnboardActivity.showOnboardAd(owner, 2)
                }
            }
        }
    }
}
