/*
 * Shows a first-run screen where the user picks a measuring unit from six options and then
 * continues. Each option tap records an index and unit name in AppConstants, then passes the click
 * to a listener object built with this activity. The continue button also hands its click to a
 * listener, and it stays disabled for the first 1.5 seconds. onCreate also uses a stored pro flag,
 * the first-launch flag and remote config switches to choose a native ad, a banner or neither; it
 * then preloads more native ads and opens a rating dialog. selectUnit redraws the highlight across
 * the shared titleViews list, and onDestroy releases any native view kept from the ad path.
 */
package com.zalnovex.arruler.tapemeasure.ui

import app.ruler.callbacks.AppConstants
import app.ruler.dialog.RatingDialog.RatingCallback
import app.ruler.dialog.RatingDialog
import app.rating.TouchEffectListener
import app.rating.setFullscreen
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.zalnovex.arruler.tapemeasure.R
import com.thanhlv.ads.lib.TemplateNativeView
import app.ads.AdConfig
import app.ads.AdManager
import app.ads.RemoteConfig
import app.ruler.callbacks.SelectUnitRatingCallback
import app.ruler.callbacks.ActionClickDispatcher
import app.ruler.callbacks.ActionClickListener
import app.ruler.callbacks.ActionClickListener2
import app.ruler.callbacks.ActionClickListener3
import app.ruler.callbacks.ClickDispatcher
import app.ruler.callbacks.LanguageUnitClickListener
import app.ruler.callbacks.ManualUnitClickListener
import app.databinding.SelectUnitBinding

class SelectUnitFirstActivity : BaseActivity() {

    lateinit var binding: SelectUnitBinding


    private var unitMode = 0

    /** The unit picked on the callback-wired layout, 0..5 = mm, cm, m, in, ft, yd (continue saves it). */
    var selectedUnit = 0


    private var nativeView: TemplateNativeView? = null
    /**
     * Holds the six option views in the order they are added in onCreate; selectUnit resets every
     * entry, so an option left out of this list would keep a stale highlight.
     */
    var titleViews: ArrayList<TextView> = ArrayList()

    /**
     * Back presses are swallowed: super is not called, so pressing back does not close this
     * screen, and the annotation silences the lint check for the missing super call.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SelectUnitBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setFullscreen(this)

        // The screen starts in mode 2 with the millimeter option already drawn bordered, before
        // any tap.
        unitMode = 2
        binding.tvMillimeter.setBackgroundResource(R.drawable.background_ruler_border)
        // This posted task runs after onCreate returns, so the disable set after the click wiring
        // takes effect first and the button becomes usable 1500 ms later.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.btnContinue.isEnabled = true
        }, 1500)

        titleViews = ArrayList()
        titleViews.add(binding.tvMillimeter)
        titleViews.add(binding.tvMeter)
        titleViews.add(binding.tvCentimeter)
        titleViews.add(binding.tvInch)
        titleViews.add(binding.tvFeet)
        titleViews.add(binding.tvYard)

        for (titleView in titleViews) {
            titleView.setOnTouchListener(TouchEffectListener(0))
            titleView.isClickable = true
        }


        // Each option handler writes the AppConstants index and unit name before delegating, so
        // the shared values are already updated when the listener runs; for example, tapping cm
        // stores index 1 and "cm".
        binding.tvCentimeter.setOnClickListener {
            AppConstants.INITIAL_INDEX = 1
            AppConstants.INITIAL_UNIT_NAME = "cm"
            LanguageUnitClickListener(this, 1).onClick(it)
        }
        binding.tvMeter.setOnClickListener {
            AppConstants.INITIAL_INDEX = 0
            AppConstants.INITIAL_UNIT_NAME = "m"
            ManualUnitClickListener(this, 2).onClick(it)

        }
        binding.tvMillimeter.setOnClickListener {
            AppConstants.INITIAL_INDEX = 4
            AppConstants.INITIAL_UNIT_NAME = "mm"
            ActionClickListener2(this, 1).onClick(it)

        }
        binding.tvInch.setOnClickListener {
            AppConstants.INITIAL_INDEX = 1
            AppConstants.INITIAL_UNIT_NAME = "inch"
            ClickDispatcher(this, 2).onClick(it)

        }
        binding.tvFeet.setOnClickListener {
            AppConstants.INITIAL_INDEX = 2
            AppConstants.INITIAL_UNIT_NAME = "ft"
            ActionClickDispatcher(this, 3).onClick(it)
        }
        binding.tvYard.setOnClickListener {
            AppConstants.INITIAL_INDEX = 3
            AppConstants.INITIAL_UNIT_NAME = "yd"
            ActionClickListener3(this, 2).onClick(it)

        }

        binding.btnContinue.isEnabled = false
        binding.btnContinue.setOnClickListener {
            ActionClickListener(this, 3).onClick(it)
        }
        // Ads on this screen need both the pro flag unset and AppConstants.firstLaunch true. If
        // either fails, or both remote switches are off, the banner and native containers are
        // hidden. The native switch is checked first, so a banner loads only when the native
        // switch is off.
        val adManager = getSharedPreferences("ABI_APP_RULER_SETTINGS", MODE_PRIVATE)

        if (!adManager.getBoolean("SETTINGS_IS_PRO", false) && AppConstants.firstLaunch) {
            // RemoteConfig.instance is created here if absent, which makes the !! on the next
            // check hold.
            if (RemoteConfig.instance == null) {
                RemoteConfig.instance = RemoteConfig()
            }
            if (RemoteConfig.instance!!.isEnabled("android_native_select_unit")) {
                AdManager.getInstance(this).showNativeAd(this, binding.adView, object : AdManager.NativeAdLoadListener {
                    override fun onAdLoaded() {

                    }

                })
                // Kept so onDestroy can release it; it stays null on every other branch.
                nativeView = AdManager.getInstance(this).nativeView
            } else {
                if (RemoteConfig.instance == null) {
                    RemoteConfig.instance = RemoteConfig()
                }
                if (RemoteConfig.instance!!.isEnabled("android_banner_select_unit")) {
                    AdManager.getInstance(this).loadBanner(
                        this,
                        "YOUR_BANNER_AD_UNIT_ID",
                        2,
                        binding.bannerView,
                        null
                    )
                } else {
                    binding.bannerView.visibility = View.GONE
                    binding.adView.visibility = View.GONE
                }
            }
        } else {
            binding.bannerView.visibility = View.GONE
            binding.adView.visibility = View.GONE
        }
        val adManager1 = getSharedPreferences("ABI_APP_RULER_SETTINGS", MODE_PRIVATE)

        // This preload depends only on the pro flag and its own remote switch, not on firstLaunch.
        if (!adManager1.getBoolean("SETTINGS_IS_PRO", false)) {
            if (RemoteConfig.instance == null) {
                RemoteConfig.instance = RemoteConfig()
            }
            if (RemoteConfig.instance!!.isEnabled("android_native_grant_permission")) {
                AdManager.getInstance(this).preLoadNativeAds(this)
            }
        }
        val adConfig = AdConfig(
            "YOUR_NATIVE_AD_UNIT_ID_1",
            "YOUR_NATIVE_AD_UNIT_ID_2",
            "YOUR_NATIVE_AD_UNIT_ID_3"
        )
        // These two preloads run whatever the pro flag or remote switches say, using the ad config
        // built just above.
        AdManager.getInstance(applicationContext).preLoadNativeAds(this, adConfig, 1, 1)
        AdManager.getInstance(applicationContext).preLoadNativeAds(this, adConfig, 2, 1)
        val ratingDialog = RatingDialog()
        ratingDialog.ratingCallback = SelectUnitRatingCallback(this)
        // The dialog is shown only when it is not already added, and any exception from show is
        // caught and dropped, so onCreate still completes.
        try {
            if (!ratingDialog.isAdded) {
                ratingDialog.show(supportFragmentManager, "")
            }
        }catch (e: Exception){

        }

    }

    /**
     * Adds the highlight 100 ms after the loop resets every option, so the chosen view's bordered
     * background lands after the un-bordered reset; a later tap moves the pick and the highlight.
     */
    fun selectUnit(view: TextView) {
        // Highlight the chosen unit shortly after resetting all options
        Handler(Looper.getMainLooper()).postDelayed({
            view.setBackgroundResource(R.drawable.background_ruler_border)
        }, 100)
        for (titleView in titleViews) {
            titleView.setBackgroundResource(R.drawable.background_ruler_un_border)
            titleView.setTextColor(Color.parseColor("#201F21"))
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses ?. because nativeView is set only when the native ad branch ran.
        nativeView?.onDestroy()

    }

    companion object {
        /**
         * This constant is separate from AppConstants.INITIAL_INDEX, which is the value the option
         * handlers write.
         */
        const val INITIAL_INDEX = 0
    }

}
