package app.ruler.callbacks

import android.content.Context
import android.view.View
import app.measure.menu.MeasureListFragment
import app.ruler.dialog.AdDialog
import app.ruler.dialog.SettingsFragment
import app.ruler.dialog.RulerPromoDialog
import widget.ClearableInput
import widget.ResettableView
import com.zalnovex.arruler.tapemeasure.ui.ChangeLanguageActivity
import com.zalnovex.arruler.tapemeasure.ui.HomeActivity
import com.zalnovex.arruler.tapemeasure.ui.OnboardActivity

/**
 * [View.OnClickListener] that performs one of several small actions on [target],
 * chosen by [action].
 */
class MultiActionClickListener(
    val target: Any, val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> { // ChangeLanguageActivity: on first launch save the language and open onboarding,
                   // otherwise save it only if it changed and report result 1234
                val a = target as ChangeLanguageActivity
                // On first launch the language is saved unconditionally, because there is no
                // earlier choice to compare with.
                if (app.ads.PreferencesHelper.isFirstLaunch(a)) {
                    val lang = a.languageCode
                    val p = app.ads.PreferencesHelper.prefs(a)
                    p.edit().putString("LANGUAGE_APP", lang).apply()
                    MeasureRepository.currentLanguage = a.languageCode
                    a.startActivity(android.content.Intent(a, OnboardActivity::class.java))
                } else if (a.languageCode != app.ads.PreferencesHelper.prefs(a).getString("LANGUAGE_APP", "en")) {
                    val lang2 = a.languageCode
                    val p2 = app.ads.PreferencesHelper.prefs(a)
                    p2.edit().putString("LANGUAGE_APP", lang2).apply()
                    MeasureRepository.currentLanguage = a.languageCode
                    // Result 1234 is set only when the language changed; an unchanged choice
                    // finishes with no result set.
                    a.setResult(1234, null)
                }
                // The activity finishes on every path, including when the language is unchanged.
                a.finish()
            }
            1 -> { // ClearableInput clear button: clear the edittext + notify
                val s = target as ClearableInput
                val input = s.input
                // With no input the click does nothing, and onCleared is not called.
                if (input != null) {
                    input.text?.clear()
                    s.onCleared()
                }
            }
            2 -> {
                (target as ResettableView).reset() // ResettableView reset()
            }
            3 -> { // MeasureListFragment: hide keyboard
                val a2 = (target as MeasureListFragment).requireActivity()
                app.rating.hideKeyboard(a2)
            }
            4 -> { // RulerPromoDialog openTool(3)
                val d = target as RulerPromoDialog
                d.callback?.openTool(3)
                d.dismissAllowingStateLoss()
            }
            5 -> { // AdDialog: restore system bars, finish the home screen if a callback is set, dismiss
                val d2 = target as AdDialog
                val w = d2.requireActivity()
                // The insets-controller path is used only on API 30 and above; the flag value
                // below is set on every API level.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                    WindowCompat.hideNavigationBars(OnNavReselectedListener.requireInsetsController(w), w)
                }
                SdkAdapter.setUiVisibility(w, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
                val callback = d2.callback
                // With no callback the dialog is only dismissed and the home screen stays open.
                if (callback != null) {
                    (callback.activity as HomeActivity).finish()
                }
                d2.dismissAllowingStateLoss()
            }
            6 -> { // SettingsFragment unit cycler (0..5)
                val d3 = target as SettingsFragment
                // The counter is raised before the switch, so the first click after -1 shows "mm"
                // (index 0) and one after 0 shows "cm".
                val c = d3.clickCount + 1
                d3.clickCount = c
                when (c) {
                    0 -> d3.binding.rowLabel.text = "mm"
                    1 -> d3.binding.rowLabel.text = "cm"
                    2 -> d3.binding.rowLabel.text = "m"
                    3 -> d3.binding.rowLabel.text = "in"
                    4 -> d3.binding.rowLabel.text = "ft"
                    5 -> d3.binding.rowLabel.text = "yd"
                }
                val cur = d3.clickCount
                val editor = d3.requireContext().getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE).edit()
                // The stored value is the index after the increment, matching the label just
                // shown.
                editor.putInt("CURRENT_UNIT", cur)
                editor.apply()
                d3.listener?.applyRulerSettings(d3.clickCount)
                // After "yd" (5) the counter is reset to -1, so the next click wraps to 0, "mm":
                // the cycle is 0, 1, 2, 3, 4, 5, 0.
                if (d3.clickCount >= 5) d3.clickCount = -1
            }
            else -> com.applovin.impl.q_2.a(target as com.applovin.impl.q_2, view) // handled by the AppLovin SDK
        }
    }
}
