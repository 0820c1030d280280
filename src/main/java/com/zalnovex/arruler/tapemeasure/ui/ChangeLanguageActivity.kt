/*
 * Shows a screen where the user picks one of nine languages, with native ads and a consent report
 * around it. onCreate inflates the layout, looks up each required child view and builds the
 * binding, throwing if any view is absent. It then reads the stored consent and language settings,
 * highlights the stored language outside the GDPR region, and attaches a listener to each language
 * view and to the two buttons. onLanguageClicked moves the highlight to the tapped view and calls
 * loadNativeAd, which reads clickCount before it is incremented. The ad view kept in nativeAd is
 * destroyed in onDestroy.
 */
package com.zalnovex.arruler.tapemeasure.ui

import app.ruler.callbacks.ActivityConstantReader
import app.ruler.callbacks.ActionClickDispatcher
import app.ruler.callbacks.ActionClickListener
import app.ruler.callbacks.ActionClickListener2
import app.ruler.callbacks.AppConstants
import app.ruler.callbacks.ClickDispatcher
import app.ruler.callbacks.LanguageClickListener
import app.ruler.callbacks.LanguageFlagAction
import app.ruler.callbacks.LanguageUnitClickListener
import app.ruler.callbacks.ManualUnitClickListener
import app.ruler.callbacks.MixedActionClickListener
import app.ruler.callbacks.MultiActionClickListener
import app.ruler.callbacks.MultiClickListener
import app.rating.setFullscreen

import android.annotation.SuppressLint
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings

import com.thanhlv.ads.lib.TemplateNativeView

import app.ads.AdConfig
import app.ads.AdManager
import app.ads.PreferencesHelper
import app.ads.RemoteConfig
import databinding.ActivityChangeLanguageBinding
import com.zalnovex.arruler.tapemeasure.R

import utils.hide
import utils.show
import app.notifications.AnalyticsTracker

/**
 * binding is lateinit and is only set once onCreate has found every required view, so loadNativeAd
 * and onLanguageClicked must not run before that.
 */
class ChangeLanguageActivity : BaseActivity() {

    /**
     * Counts taps handled by onLanguageClicked and is incremented after loadNativeAd runs, so the
     * call from onCreate and the first tap both see 0.
     */
    var clickCount = 0

    lateinit var binding: ActivityChangeLanguageBinding
    /**
     * Read in onCreate from the LANGUAGE_APP preference and only used to choose which view is
     * highlighted at startup; it stays "en" when nothing is stored.
     */
    var languageCode: String = "en"

    /**
     * Holds the nine language views once onCreate fills it; onLanguageClicked walks it to reset
     * every background, so a language view missing from this list never loses its highlight.
     */
    val listText = ArrayList<TextView>()

    /**
     * The last native ad view taken from AdManager; each load overwrites it, and it stays null
     * when no ad branch ran.
     */
    var nativeAd: TemplateNativeView? = null

    // The native ad is only (re)loaded on two of every three language taps.
    fun loadNativeAd() {
        // With clickCount 0, 1, 2, 3 the remainders are 0, 1, 2, 0, so the onCreate call and the
        // first, second and fourth taps load, while the third tap skips.
        if (clickCount % 3 < 2) {
            // Pro status is read from the ABI_APP_RULER_SETTINGS file, a separate source from the
            // PreferencesHelper.isPremium check in onCreate; a missing key counts as not pro.
            val isPro =
                getSharedPreferences("ABI_APP_RULER_SETTINGS", MODE_PRIVATE)
                    .getBoolean("SETTINGS_IS_PRO", false)
            // The up-CTA slot takes priority: when its flag is on for a non-pro user the ad goes
            // there and adView is left as it is.
            if (!isPro && RemoteConfig.getInstance().isFeatureEnabled("android_native_language_up_cta")) {
                AdManager.getInstance(this).showLangNativeAd(this, binding.adViewUpCta, ActivityConstantReader(0))
                nativeAd = AdManager.getInstance(this).nativeView
            } else {
                // Reached when the user is pro or the up-CTA flag is off; the up-CTA slot is
                // hidden in both cases, and the checks below decide adView.
                binding.adViewUpCta.visibility = View.GONE

                if (!isPro) {
                    if (RemoteConfig.getInstance().isFeatureEnabled("android_native_language")) {
                        AdManager.getInstance(this).showLangNativeAd(this, binding.adView, LanguageFlagAction(0))
                        nativeAd = AdManager.getInstance(this).nativeView
                    } else {
                        binding.adView.visibility = View.GONE
                    }
                } else {
                    // Pro users get neither slot.
                    binding.adView.visibility = View.GONE
                    binding.adViewUpCta.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The matching entry of listText gets the selected background and every other entry the
     * unselected one; the match is by reference, so a view not in the list leaves all nine
     * unselected.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun onLanguageClicked(selectedView: View) {
        // Any tap shows the done button, which starts hidden until a language is picked.
        binding.btnDone.show()

        for (textView in listText) {
            if (textView == selectedView) {
                textView.background = ContextCompat.getDrawable(this, R.drawable.bg_language_selected)
            } else {
                textView.background = ContextCompat.getDrawable(this, R.drawable.bg_language_unselected)
            }
        }
        // loadNativeAd runs before the increment, so it sees the count of earlier taps only.
        loadNativeAd()

        clickCount++
    }

    /**
     * Back only closes the screen once SETTINGS_IS_FIRST_OPEN_APP is stored as false; a missing
     * key counts as true, and because super is not called the press is otherwise ignored.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        if (!getSharedPreferences("ABI_APP_RULER_SETTINGS", MODE_PRIVATE)
                .getBoolean("SETTINGS_IS_FIRST_OPEN_APP", true)
        ) {
            finish()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent so that the same root can be handed to both the binding and
        // setContentView.
        val viewInflate = layoutInflater.inflate(R.layout.activity_change_language, null, false)
        // id always holds the last resource looked up; when a lookup returns null the nesting
        // stops there, and the exception below names that view.
        var id = R.id.ad_view
        val adView = ViewBindings.findChildViewById<FrameLayout>(viewInflate, id)
        if (adView != null) {
            id = R.id.ad_view_up_cta
            val adViewUpCta = ViewBindings.findChildViewById<FrameLayout>(viewInflate, id)
            if (adViewUpCta != null) {
                id = R.id.ad_layout
                val adLayout = ViewBindings.findChildViewById<FrameLayout>(viewInflate, id)
                if (adLayout != null) {
                    id = R.id.btn_back

                    val btnBack = ViewBindings.findChildViewById<ImageView>(viewInflate, id)

                    if (btnBack != null) {
                        id = R.id.btn_done
                        val btnDone = ViewBindings.findChildViewById<ImageView>(viewInflate, id)

                        if (btnDone != null) {
                            id = R.id.img_language

                            val imgLanguage = ViewBindings.findChildViewById<ImageView>(viewInflate, id)

                            if (imgLanguage != null) {
                                id = R.id.layout_header

                                val layoutHeader: View? = ViewBindings.findChildViewById(viewInflate, id)

                                if (layoutHeader != null) {
                                    id = R.id.tv_title

                                    val tvTitle = ViewBindings.findChildViewById<TextView>(viewInflate, id)

                                    if (tvTitle != null) {
                                        id = R.id.txt_english

                                        val txtEnglish = ViewBindings.findChildViewById<TextView>(viewInflate, id)

                                        if (txtEnglish != null) {
                                            id = R.id.txt_german

                                            val txtGerman = ViewBindings.findChildViewById<TextView>(viewInflate, id)

                                            if (txtGerman != null) {
                                                id = R.id.txt_hindi

                                                val txtHindi = ViewBindings.findChildViewById<TextView>(viewInflate, id)

                                                if (txtHindi != null) {
                                                    id = R.id.txt_japanese

                                                    val txtJapanese = ViewBindings.findChildViewById<TextView>(viewInflate, id)

                                                    if (txtJapanese != null) {
                                                        id = R.id.txt_korean

                                                        val txtKorean = ViewBindings.findChildViewById<TextView>(viewInflate, id)

                                                        if (txtKorean != null) {
                                                            id = R.id.txt_polish

                                                            val txtPolish = ViewBindings.findChildViewById<TextView>(viewInflate, id)

                                                            if (txtPolish != null) {
                                                                id = R.id.txt_portuguese

                                                                val txtPortuguese = ViewBindings.findChildViewById<TextView>(viewInflate, id)

                                                                if (txtPortuguese != null) {
                                                                    id = R.id.txt_spanish

                                                                    val txtSpanish = ViewBindings.findChildViewById<TextView>(viewInflate, id)

                                                                    if (txtSpanish != null) {
                                                                        id = R.id.txt_vietnamese

                                                                        val txtVietnamese = ViewBindings.findChildViewById<TextView>(viewInflate, id)

                                                                        if (txtVietnamese != null) {
                                                                            // The binding takes all views except imgLanguage
                                                                            // and tvTitle; those two are only checked for
                                                                            // presence before the binding is built.
                                                                            val root = viewInflate as ConstraintLayout
                                                                            binding = ActivityChangeLanguageBinding(
                                                                                root,
                                                                                adView,
                                                                                adViewUpCta,
                                                                                adLayout,
                                                                                btnBack,
                                                                                btnDone,
                                                                                layoutHeader,
                                                                                txtEnglish,
                                                                                txtGerman,
                                                                                txtHindi,
                                                                                txtJapanese,
                                                                                txtKorean,
                                                                                txtPolish,
                                                                                txtPortuguese,
                                                                                txtSpanish,
                                                                                txtVietnamese
                                                                            )
                                                                            // setContentView sits inside the innermost check, so
                                                                            // the layout is shown only when every lookup
                                                                            // succeeded.
                                                                            setContentView(root)
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // This is false only when some lookup returned null; for example, a layout without
        // txt_polish stops at that check and the message reports the txt_polish id name.
        if (!::binding.isInitialized) {
            throw NullPointerException(
                "Missing required view with ID: " + viewInflate.resources.getResourceName(id)
            )
        }
        setFullscreen(this)

        if (PreferencesHelper.isGdprRegion(this)) {
            // IABTCF_PurposeConsents is the TCF string with one '0' or '1' per purpose; any '1'
            // counts as accept, so "0010" sets firstLaunch true and "0000" sets it false, while a
            // missing or empty value changes nothing and logs no event.
            val purposeConsents = PreferenceManager.getDefaultSharedPreferences(this)
                .getString("IABTCF_PurposeConsents", "")
            if (purposeConsents != null && purposeConsents != "") {
                if (purposeConsents.contains("1")) {
                    AppConstants.firstLaunch = true
                    AnalyticsTracker.getInstance(this).logEvent("android_accept_consent")
                } else {
                    AppConstants.firstLaunch = false
                    AnalyticsTracker.getInstance(this).logEvent("android_do_not_consent")
                }
            }
        }
        // Inside the GDPR region the back button is hidden, and the done-button hiding and startup
        // highlight below are skipped, so no language is highlighted until a tap.
        if (PreferencesHelper.isGdprRegion(this)) {
            binding.btnBack.visibility = View.GONE
            if (!PreferencesHelper.isPremium(this)) {

                if (RemoteConfig.getInstance().isFeatureEnabled("android_native_onboard_full_screen")) {

                    // The preload runs only for non-premium users with
                    // android_native_onboard_full_screen on; its third argument is 3 when
                    // android_native_full_after_inter is on and 2 otherwise.
                    AdManager.getInstance(this).preLoadNativeFullScreen(
                        this, AdConfig(
                            "YOUR_AD_UNIT_ID_1",
                            "YOUR_AD_UNIT_ID_2",
                            "YOUR_AD_UNIT_ID_3"
                        ),
                        if (RemoteConfig.getInstance()
                                .isFeatureEnabled("android_native_full_after_inter")
                        ) 3 else 2, 8
                    )
                }
            }
        }

        // This order differs from the layout order; onLanguageClicked checks every entry, so the
        // order does not affect the highlight.
        listText.add(binding.txtEnglish)
        listText.add(binding.txtGerman)
        listText.add(binding.txtJapanese)
        listText.add(binding.txtHindi)
        listText.add(binding.txtKorean)
        listText.add(binding.txtPortuguese)
        listText.add(binding.txtSpanish)
        listText.add(binding.txtPolish)
        listText.add(binding.txtVietnamese)

        // The preference is read twice: the null check guards the !! on the second read, and a
        // stored value replaces the "en" default.
        if (PreferencesHelper.getPrefs(this).getString("LANGUAGE_APP", "en") != null) {
            languageCode = PreferencesHelper.getPrefs(this).getString("LANGUAGE_APP", "en")!!
        }

        if (!PreferencesHelper.isGdprRegion(this)) {
            // The done button starts hidden and is shown by the first tap in onLanguageClicked.
            binding.btnDone.hide()

            // Highlight the stored language; anything unlisted falls back to English.
            when (languageCode) {
                "hi" -> {
                    binding.txtHindi.background = getDrawable(R.drawable.bg_language_selected)
                }


                "es" -> {
                    binding.txtSpanish.background = getDrawable(R.drawable.bg_language_selected)
                }


                "vi" -> {
                    binding.txtVietnamese.background = getDrawable(R.drawable.bg_language_selected)
                }


                "de" -> {
                    binding.txtGerman.background = getDrawable(R.drawable.bg_language_selected)
                }


                "ko" -> {
                    binding.txtKorean.background = getDrawable(R.drawable.bg_language_selected)
                }


                "ja" -> {
                    binding.txtJapanese.background = getDrawable(R.drawable.bg_language_selected)
                }


                "pl" -> {
                    binding.txtPolish.background = getDrawable(R.drawable.bg_language_selected)
                }


                "pt" -> {
                    binding.txtPortuguese.background = getDrawable(R.drawable.bg_language_selected)
                }

                else -> {
                    // This covers "en" and any stored code without its own branch, such as an
                    // unknown value.
                    binding.txtEnglish.background = getDrawable(R.drawable.bg_language_selected)
                }
            }
        }

        // Each view gets its own listener object built with this activity and an int; Korean and
        // Japanese share one listener class and are told apart by 1 and 0.
        binding.btnDone.setOnClickListener(MultiActionClickListener(this, 0))
        binding.btnBack.setOnClickListener(ActionClickListener2(this, 0))
        binding.txtEnglish.setOnClickListener(LanguageUnitClickListener(this, 0))
        binding.txtGerman.setOnClickListener(ManualUnitClickListener(this, 0))
        binding.txtPortuguese.setOnClickListener(ClickDispatcher(this, 0))
        binding.txtHindi.setOnClickListener(ActionClickDispatcher(this, 0))
        binding.txtKorean.setOnClickListener(LanguageClickListener(this, 1))
        binding.txtJapanese.setOnClickListener(LanguageClickListener(this, 0))
        binding.txtSpanish.setOnClickListener(ActionClickListener(this, 0))
        binding.txtVietnamese.setOnClickListener(MultiClickListener(this, 0))
        binding.txtPolish.setOnClickListener(MixedActionClickListener(this, 0))

        // This first load runs with clickCount still 0, so it always passes the tap filter in
        // loadNativeAd.
        loadNativeAd()

    }

    /**
     * Only the view stored last is destroyed; a null nativeAd means nothing was loaded, and the
     * call is skipped.
     */
    override fun onDestroy() {
        super.onDestroy()
        nativeAd?.destroy()
    }

    companion object {
        const val INITIAL_CLICK_COUNT = 0
    }
}
