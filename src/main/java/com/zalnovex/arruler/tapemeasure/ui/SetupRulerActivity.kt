/*
 * Lets the user choose default units for three tools (the AR ruler, the line ruler and the
 * protractor) and a sticking switch, and saves each choice in the preferences returned by
 * prefs(this). onCreate first restores the saved values into the unit labels and their checkmark
 * images, then sets up two ways to change each unit: tapping the label steps to the next unit in a
 * fixed cycle, and tapping a unit row selects that unit directly. Both ways write the preference,
 * set the label text, hide every checkmark in that group and then show one. The label text also
 * serves as the current state for the next step of the cycle. Ads appear only for users who are
 * not pro and only when AppConstants.firstLaunch is true, and the companion object holds an expand
 * and collapse animation helper.
 */
package com.zalnovex.arruler.tapemeasure.ui

import app.rating.Dimens
import app.rating.HeightAnimatorListener
import app.rating.setFullscreen
import app.ruler.callbacks.AppConstants
import app.ruler.callbacks.ActivityConstantReader
import app.ads.AdManager
import app.ads.RemoteConfig
import app.ads.PreferencesHelper.prefs
import app.databinding.SetupRulerBinding
import app.animation.HeightUpdateListener

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView

import com.thanhlv.ads.lib.TemplateNativeView

import java.util.Locale

import kotlin.jvm.internal.Ref

class SetupRulerActivity : BaseActivity() {
    /**
     * Assigned in onCreate before any other use; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SetupRulerBinding
    @JvmField
    var rulerUnitViews = ArrayList<View>()
    @JvmField
    var lineUnitViews = ArrayList<View>()
    @JvmField
    var protractorUnitViews = ArrayList<View>()
    @JvmField
    var nativeAdView: TemplateNativeView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SetupRulerBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        setFullscreen(this@SetupRulerActivity)

        // The lists are rebuilt here, replacing the field initializers, because the binding views
        // exist only after inflation; list order does not matter since each list is only ever
        // hidden as a whole.
        rulerUnitViews = ArrayList()
        rulerUnitViews.add(binding.cardArRuler.ivMm)
        rulerUnitViews.add(binding.cardArRuler.ivCm)
        rulerUnitViews.add(binding.cardArRuler.ivM)
        rulerUnitViews.add(binding.cardArRuler.ivIn)
        rulerUnitViews.add(binding.cardArRuler.ivFt)
        rulerUnitViews.add(binding.cardArRuler.ivYd)

        lineUnitViews = ArrayList()
        lineUnitViews.add(binding.cardLineRuler.ivMm)
        lineUnitViews.add(binding.cardLineRuler.ivCm)
        lineUnitViews.add(binding.cardLineRuler.ivIn)

        protractorUnitViews = ArrayList()
        protractorUnitViews.add(binding.cardProtractor.ivDeg)
        protractorUnitViews.add(binding.cardProtractor.ivRad)

        // The default is empty, which matches no branch: with nothing saved, the label keeps its
        // layout text and no AR checkmark is made visible. Each branch only makes one image
        // VISIBLE and hides none, so the other checkmarks keep whatever visibility the layout
        // gives them.
        val rulerUnit = prefs(this).getString("UNIT_AR_RULER_DEFAULT", "")
        when (rulerUnit) {
            "cm" -> {
                binding.tvArRulerUnit.text = "cm"
                binding.cardArRuler.ivCm.visibility = View.VISIBLE
            }
            "m" -> {
                binding.tvArRulerUnit.text = "m"
                binding.cardArRuler.ivM.visibility = View.VISIBLE
            }
            "in" -> {
                binding.tvArRulerUnit.text = "in"
                binding.cardArRuler.ivIn.visibility = View.VISIBLE
            }
            "ft" -> {
                binding.tvArRulerUnit.text = "ft"
                binding.cardArRuler.ivFt.visibility = View.VISIBLE
            }
            "yd" -> {
                binding.tvArRulerUnit.text = "yd"
                binding.cardArRuler.ivYd.visibility = View.VISIBLE
            }
            "mm" -> {
                binding.tvArRulerUnit.text = "mm"
                binding.cardArRuler.ivMm.visibility = View.VISIBLE
            }
        }
        // Unlike the AR ruler, this defaults to "mm", so the mm checkmark shows on a first visit.
        val unit = prefs(this).getString("UNIT_LINE_RULER_DEFAULT", "mm")
        when (unit) {
            "mm" -> {
                binding.tvLineRulerUnit.text = "mm"
                binding.cardLineRuler.ivMm.visibility = View.VISIBLE
            }
            "cm" -> {
                binding.tvLineRulerUnit.text = "cm"
                binding.cardLineRuler.ivCm.visibility = View.VISIBLE
            }
            "in" -> {
                binding.tvLineRulerUnit.text = "in"
                binding.cardLineRuler.ivIn.visibility = View.VISIBLE
            }
        }
        // Defaults to "deg"; a stored value other than deg or rad leaves the label and checkmarks
        // as the layout sets them.
        val protractorUnit = prefs(this).getString("UNIT_PROTRACTOR_DEFAULT", "deg")
        when (protractorUnit) {
            "deg" -> {
                binding.tvProtractorUnit.text = "deg"
                binding.cardProtractor.ivDeg.visibility = View.VISIBLE
            }
            "rad" -> {
                binding.tvProtractorUnit.text = "rad"
                binding.cardProtractor.ivRad.visibility = View.VISIBLE
            }
        }
        // The switch is set before its listener is attached, so restoring the saved state does not
        // trigger a write back to preferences. It defaults to true.
        binding.switchSticking.isChecked = prefs(this).getBoolean("SETTINGS_STICKING", true)


        // Goes through the override below, so this button may do nothing.
        binding.btnBack.setOnClickListener {
            onBackPressed()
        }
        binding.switchSticking.setOnCheckedChangeListener { _, isChecked ->
            prefs(this).edit().putBoolean("SETTINGS_STICKING", isChecked).apply()
        }
        // Cycles cm → m → in → ft → yd → mm → cm, using the label text as the current unit. For
        // example, a label showing "ft" stores "yd" and shows the yd checkmark. Every checkmark is
        // hidden first; if the label text matches no case, such as when nothing was saved and the
        // layout text is used, the tap leaves all of them hidden and saves nothing.
        binding.tvArRulerUnit.setOnClickListener {
            rulerUnitViews.forEach { it.visibility = View.INVISIBLE }
            when (binding.tvArRulerUnit.text.toString()) {
                "cm" -> {
                    prefs(this).edit().putString("UNIT_AR_RULER_DEFAULT", "m").apply()
                    binding.tvArRulerUnit.text = "m"
                    binding.cardArRuler.ivM.visibility = View.VISIBLE
                }
                "m" -> {
                    prefs(this).edit().putString("UNIT_AR_RULER_DEFAULT", "in").apply()
                    binding.tvArRulerUnit.text = "in"
                    binding.cardArRuler.ivIn.visibility = View.VISIBLE
                }
                "in" -> {
                    prefs(this).edit().putString("UNIT_AR_RULER_DEFAULT", "ft").apply()
                    binding.tvArRulerUnit.text = "ft"
                    binding.cardArRuler.ivFt.visibility = View.VISIBLE
                }
                "ft" -> {
                    prefs(this).edit().putString("UNIT_AR_RULER_DEFAULT", "yd").apply()
                    binding.tvArRulerUnit.text = "yd"
                    binding.cardArRuler.ivYd.visibility = View.VISIBLE
                }
                "yd" -> {
                    prefs(this).edit().putString("UNIT_AR_RULER_DEFAULT", "mm").apply()
                    binding.tvArRulerUnit.text = "mm"
                    binding.cardArRuler.ivMm.visibility = View.VISIBLE
                }
                "mm" -> {
                    prefs(this).edit().putString("UNIT_AR_RULER_DEFAULT", "cm").apply()
                    binding.tvArRulerUnit.text = "cm"
                    binding.cardArRuler.ivCm.visibility = View.VISIBLE
                }
            }
        }
        // Cycles mm → cm → in → mm; for example, "cm" becomes "in".
        binding.tvLineRulerUnit.setOnClickListener {
            lineUnitViews.forEach { it.visibility = View.INVISIBLE }
            when (binding.tvLineRulerUnit.text.toString()) {
                "mm" -> {
                    prefs(this).edit().putString("UNIT_LINE_RULER_DEFAULT", "cm")
                        .apply()
                    binding.tvLineRulerUnit.text = "cm"
                    binding.cardLineRuler.ivCm.visibility = View.VISIBLE
                }
                "cm" -> {
                    prefs(this).edit().putString("UNIT_LINE_RULER_DEFAULT", "in")
                        .apply()
                    binding.tvLineRulerUnit.text = "in"
                    binding.cardLineRuler.ivIn.visibility = View.VISIBLE
                }
                "in" -> {
                    prefs(this).edit().putString("UNIT_LINE_RULER_DEFAULT", "mm")
                        .apply()
                    binding.tvLineRulerUnit.text = "mm"
                    binding.cardLineRuler.ivMm.visibility = View.VISIBLE
                }
            }
        }
        // Switches between deg and rad on each tap.
        binding.tvProtractorUnit.setOnClickListener {
            protractorUnitViews.forEach { it.visibility = View.INVISIBLE }
            when (binding.tvProtractorUnit.text.toString()) {
                "deg" -> {
                    prefs(this).edit()
                        .putString("UNIT_PROTRACTOR_DEFAULT", "rad").apply()
                    binding.tvProtractorUnit.text = "rad"
                    binding.cardProtractor.ivRad.visibility = View.VISIBLE
                }
                "rad" -> {
                    prefs(this).edit()
                        .putString("UNIT_PROTRACTOR_DEFAULT", "deg").apply()
                    binding.tvProtractorUnit.text = "deg"
                    binding.cardProtractor.ivDeg.visibility = View.VISIBLE
                }
            }
        }

        // Direct selection: saves the preference, updates the label, hides the whole group and
        // then shows this unit's checkmark. Hiding has to come before showing, or the chosen
        // checkmark would be hidden as well. The handlers below repeat this pattern for each unit.
        binding.cardArRuler.tvMm.setOnClickListener {
            prefs(this).edit().putString("UNIT_AR_RULER_DEFAULT", "mm").apply()
            binding.tvArRulerUnit.text = "mm"
            rulerUnitViews.forEach { it.visibility = View.INVISIBLE }
            binding.cardArRuler.ivMm.visibility = View.VISIBLE
        }
        binding.cardArRuler.tvCm.setOnClickListener {
            prefs(this).edit().putString("UNIT_AR_RULER_DEFAULT", "cm").apply()
            binding.tvArRulerUnit.text = "cm"
            rulerUnitViews.forEach { it.visibility = View.INVISIBLE }
            binding.cardArRuler.ivCm.visibility = View.VISIBLE
        }
        binding.cardArRuler.tvM.setOnClickListener {
            prefs(this).edit().putString("UNIT_AR_RULER_DEFAULT", "m").apply()
            binding.tvArRulerUnit.text = "m"
            rulerUnitViews.forEach { it.visibility = View.INVISIBLE }
            binding.cardArRuler.ivM.visibility = View.VISIBLE
        }
        binding.cardArRuler.tvIn.setOnClickListener {
            prefs(this).edit().putString("UNIT_AR_RULER_DEFAULT", "in").apply()
            binding.tvArRulerUnit.text = "in"
            rulerUnitViews.forEach { it.visibility = View.INVISIBLE }
            binding.cardArRuler.ivIn.visibility = View.VISIBLE
        }
        binding.cardArRuler.tvFt.setOnClickListener {
            prefs(this).edit().putString("UNIT_AR_RULER_DEFAULT", "ft").apply()
            binding.tvArRulerUnit.text = "ft"
            rulerUnitViews.forEach { it.visibility = View.INVISIBLE }
            binding.cardArRuler.ivFt.visibility = View.VISIBLE
        }
        binding.cardArRuler.tvYd.setOnClickListener {
            prefs(this).edit().putString("UNIT_AR_RULER_DEFAULT", "yd").apply()
            binding.tvArRulerUnit.text = "yd"
            rulerUnitViews.forEach { it.visibility = View.INVISIBLE }
            binding.cardArRuler.ivYd.visibility = View.VISIBLE
        }

        // The same direct-selection pattern for the line ruler's three units.
        binding.cardLineRuler.tvMm.setOnClickListener {
            prefs(this).edit().putString("UNIT_LINE_RULER_DEFAULT", "mm").apply()
            binding.tvLineRulerUnit.text = "mm"
            lineUnitViews.forEach { it.visibility = View.INVISIBLE }
            binding.cardLineRuler.ivMm.visibility = View.VISIBLE
        }
        binding.cardLineRuler.tvCm.setOnClickListener {
            prefs(this).edit().putString("UNIT_LINE_RULER_DEFAULT", "cm").apply()
            binding.tvLineRulerUnit.text = "cm"
            lineUnitViews.forEach { it.visibility = View.INVISIBLE }
            binding.cardLineRuler.ivCm.visibility = View.VISIBLE
        }
        binding.cardLineRuler.tvIn.setOnClickListener {
            prefs(this).edit().putString("UNIT_LINE_RULER_DEFAULT", "in").apply()
            binding.tvLineRulerUnit.text = "in"
            lineUnitViews.forEach { it.visibility = View.INVISIBLE }
            binding.cardLineRuler.ivIn.visibility = View.VISIBLE
        }

        // The same direct-selection pattern for the protractor units.
        binding.cardProtractor.tvDeg.setOnClickListener {
            prefs(this).edit().putString("UNIT_PROTRACTOR_DEFAULT", "deg").apply()
            binding.tvProtractorUnit.text = "deg"
            protractorUnitViews.forEach { it.visibility = View.INVISIBLE }
            binding.cardProtractor.ivDeg.visibility = View.VISIBLE
        }
        binding.cardProtractor.tvRad.setOnClickListener {
            prefs(this).edit().putString("UNIT_PROTRACTOR_DEFAULT", "rad").apply()
            binding.tvProtractorUnit.text = "rad"
            protractorUnitViews.forEach { it.visibility = View.INVISIBLE }
            binding.cardProtractor.ivRad.visibility = View.VISIBLE
        }

        // Reads the pro flag from the "ABI_APP_RULER_SETTINGS" file opened directly, not through
        // prefs(this). Both ad views are hidden when the user is pro or when
        // AppConstants.firstLaunch is false.
        if (getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE)
                .getBoolean("SETTINGS_IS_PRO", false) || !AppConstants.firstLaunch
        ) {
            binding.bannerView.visibility = View.GONE
            binding.nativeView.visibility = View.GONE
        } else {
            // The remote value is lowercased and checked for "banner" first, so a value that
            // contains both "banner" and "native" loads a banner. A value containing neither hides
            // both ad views.
            if (RemoteConfig.getInstance().getValue("android_ad_setup_ruler").asString()
                    .lowercase(Locale.getDefault())
                    .contains("banner")
            ) {
                AdManager.getInstance(this)
                    .loadBanner(this, "YOUR_BANNER_AD_UNIT_ID", 2, binding.bannerView, null)
            } else if (RemoteConfig.getInstance().getValue("android_ad_setup_ruler").asString()
                    .lowercase(Locale.getDefault())
                    .contains("native")
            ) {
                AdManager.getInstance(this).showNativeAd(this, binding.nativeView, ActivityConstantReader(2))
                // Kept so onDestroy can destroy the native ad when the screen closes.
                nativeAdView = AdManager.getInstance(this).nativeView
            } else {
                binding.bannerView.visibility = View.GONE
                binding.nativeView.visibility = View.GONE
            }
        }
    }


    /**
     * The super call is left out on purpose, so back does not close the screen by default. It
     * finishes only when SETTINGS_IS_FIRST_OPEN_APP is saved as false. Because the default is
     * true, a missing flag makes both the back key and btnBack do nothing.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        val preferences = getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE)
        if (!preferences.getBoolean("SETTINGS_IS_FIRST_OPEN_APP", true)) {
            finish()
        }
    }

    companion object {
        @JvmField
        val INITIAL_STATE = 0

        // Rotates the arrow and animates the container height open (to the given dp) or closed.
        @JvmStatic
        fun toggleExpand(container: FrameLayout, toggleView: ImageView, opened: Boolean, height: Int) {
            // Durations are in milliseconds. Opening uses 300 ms for the arrow, while closing uses
            // the literal 350 ms instead of this constant.
            val ANIMATION_DOWN_SPEED = 350L
            val ANIMATION_UP_SPEED = 400L
            val ANIMATION_ARROW_SPEED = 300L
            (if (opened) {
                toggleView.animate().rotationBy(180f)
                    .setDuration(ANIMATION_ARROW_SPEED)
            } else {
                toggleView.animate().rotationBy(-180f)
                    .setDuration(350L)
            }).start()
            // A GONE container is treated as closed and animates from its current height up to
            // height dp in pixels. For example, height 120 animates to dpToPx(120f). The listener
            // gets a new BooleanRef that only this animation uses.
            if (container.visibility == View.GONE) {
                val ref = Ref.BooleanRef()
                val valueAnimator = ValueAnimator.ofInt(
                    container.height, Dimens.Units.dpToPx(height.toFloat())
                )
                valueAnimator.addUpdateListener(
                    HeightAnimatorListener(
                        ref,
                        container
                    )
                )
                valueAnimator.interpolator = DecelerateInterpolator()
                valueAnimator.duration = ANIMATION_DOWN_SPEED
                valueAnimator.start()
            } else {
                // Any other visibility is treated as open and animates from the current height
                // down to dpToPx(0f) over 400 ms, with HeightUpdateListener applying each value to
                // the container.
                val valueAnimator = ValueAnimator.ofInt(
                    container.height, Dimens.Units.dpToPx(0f)
                )
                valueAnimator.interpolator = DecelerateInterpolator()
                valueAnimator.addUpdateListener(HeightUpdateListener(container, 2))
                valueAnimator.interpolator = DecelerateInterpolator()
                valueAnimator.duration = ANIMATION_UP_SPEED
                valueAnimator.start()
            }
        }
    }

    /**
     * Destroys the native ad only if the native path stored one; on the banner and no-ad paths the
     * field stays null.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (nativeAdView != null) {
            nativeAdView!!.destroy()
        }
    }
}
