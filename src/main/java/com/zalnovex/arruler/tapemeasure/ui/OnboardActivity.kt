/*
 * Runs an onboarding pager of three tutorial pages over a looping raw video, inserting up to two
 * full-screen native ad pages when the user is not pro and a remote flag is on. onCreate builds
 * the page list, takes pageCount from its size and wires the skip, next and page-change listeners,
 * each handed this activity. The companion showOnboardAd picks which frame holds a native ad for a
 * given page and keeps the ad view so onDestroy can release it. Back leaves for
 * SelectUnitFirstActivity.
 */
package com.zalnovex.arruler.tapemeasure.ui

import app.ruler.callbacks.AppConstants
import app.ruler.callbacks.ActionClickListener
import app.ruler.callbacks.ActivityConstantReader
import app.ruler.callbacks.LoopingPlayerListener
import app.ruler.callbacks.MultiClickListener
import app.ruler.callbacks.OnboardPageCallback
import app.ads.AdManager
import app.ads.RemoteConfig
import app.databinding.PagerScreenBinding
import app.rating.setFullscreen
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.zalnovex.arruler.tapemeasure.R
import com.thanhlv.ads.lib.TemplateNativeView
import ui.list.OnboardPagerAdapter
import model.OnboardPage

class OnboardActivity : BaseActivity() {

    lateinit var binding: PagerScreenBinding
    var currentPage = INITIAL_INDEX
    var adCount = 0
    var nativeAdView: TemplateNativeView? = null
    /**
     * Starts at the three tutorial pages and is replaced in onCreate by the real list size, up to
     * five when two ad pages are added.
     */
    var pageCount = 3

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {

        startActivity(Intent(this@OnboardActivity, SelectUnitFirstActivity::class.java))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PagerScreenBinding.inflate(layoutInflater)

        setContentView(binding.root)
        setFullscreen(this)
        this@OnboardActivity.apply {
            val uri =
                Uri.parse("android.resource://" + packageName + "/" + R.raw.splash_video)
            binding.videoView.setVideoURI(uri)
            binding.pager.clipToPadding = false
            binding.pager.setClipChildren(false)
            binding.pager.offscreenPageLimit = 1
            // The first child of a ViewPager2 is its internal RecyclerView, so this removes the
            // edge glow when swiping past the ends.
            binding.pager.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
            val pages: MutableList<OnboardPage> = ArrayList<OnboardPage>()
            pages.add(
                OnboardPage(
                    R.drawable.bg_screen_1,
                    getString(R.string.title_tutorial_page_1)
                )
            )
            pages.add(
                OnboardPage(
                    R.drawable.bg_screen_1,
                    getString(R.string.title_tutorial_page_2)
                )
            )
            pages.add(
                OnboardPage(
                    R.drawable.bg_screen_1,
                    getString(R.string.title_tutorial_page_3)
                )
            )
            // Pro users, or a disabled flag, leave adCount at 0, so no ad pages are added.
            if (!getSharedPreferences("ABI_APP_RULER_SETTINGS", MODE_PRIVATE).getBoolean(
                    "SETTINGS_IS_PRO", false
                ) &&
                RemoteConfig.getInstance().isEnabled("android_native_onboard_full_screen")
            ) {
                adCount = AdManager.getInstance(this@OnboardActivity).fullScreenAds.size
            }
            // Full-screen native ad pages are inserted between the tutorial pages
            if (adCount == 1) {
                // OnboardPage(0) marks an ad page; with one ad the order is tutorial 1, ad,
                // tutorial 2, tutorial 3.
                pages.add(1, OnboardPage(0))
            }
            if (adCount >= 2) {
                // Index 3 is counted after the first insert shifted the list, giving tutorial 1,
                // ad, tutorial 2, ad, tutorial 3; ads beyond two get no page.
                pages.add(1, OnboardPage(0))
                pages.add(3, OnboardPage(0))
            }
            pageCount = pages.size
            binding.pager.setAdapter(OnboardPagerAdapter(this, pages))
            currentPage = INITIAL_INDEX
            binding.skipText.setOnClickListener(ActionClickListener(this@OnboardActivity, 1))
            binding.nextText.setOnClickListener(MultiClickListener(this@OnboardActivity, 2))
            binding.pager.registerOnPageChangeCallback(OnboardPageCallback(this@OnboardActivity))
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Only showOnboardAd sets this, so it stays null when no ad was shown.
        if (nativeAdView != null) {
            nativeAdView!!.destroy()
        }
    }

    override fun onResume() {
        super.onResume()
        // The prepared listener is set before each start; any failure to start the video is
        // ignored and onboarding continues without it.
        try {
            binding.videoView.setOnPreparedListener(LoopingPlayerListener())
            binding.videoView.start()
        } catch (e: Exception) {
        }
    }

    companion object {
        const val INITIAL_INDEX: Int = 0

        // Shows the onboarding native ad in the frame matching the given page, or hides both frames
        @JvmStatic
        fun showOnboardAd(activity: OnboardActivity, currentPage: Int) {
            val pref = activity.getSharedPreferences("ABI_APP_RULER_SETTINGS", MODE_PRIVATE)
            if (!pref.getBoolean("SETTINGS_IS_PRO", false)
                && RemoteConfig.getInstance().isEnabled("android_native_onboard")
                && AppConstants.firstLaunch
          ) {
                if (currentPage == 1) {
                    activity.binding.introFrame.visibility = View.GONE
                }
                if (currentPage == 2) {
                    activity.binding.pageFrame.visibility = View.GONE
                }

                // Page 1 fills pageFrame after hiding introFrame; every other page fills
                // introFrame, and page 2 also hides pageFrame, while page 0 hides neither frame.
                AdManager.getInstance(activity).showNativeAd(
                    activity,
                    if (currentPage == 1) activity.binding.pageFrame else activity.binding.introFrame,
                    ActivityConstantReader(1)
                )
                activity.nativeAdView =
                    AdManager.getInstance(activity).nativeView
            } else {
                activity.binding.pageFrame.visibility = View.GONE
                activity.binding.introFrame.visibility = View.GONE
            }
            // This preload runs whether or not the onboarding ad was shown, for example after the
            // first launch, and depends only on pro status and its own flag.
            if (!pref.getBoolean("SETTINGS_IS_PRO", false) && RemoteConfig.getInstance().isEnabled(
                    "android_native_select_unit")) {

                AdManager.getInstance(activity).preLoadNativeAds(
                    activity
                )
            }
        }
    }


}
