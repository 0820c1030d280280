/*
 * Routes a click to one of eight actions on a target object according to a fixed action code,
 * casting the target to the type each branch needs. The branches save a chosen language and leave
 * the language screen, clear an input field, reset a view, hide the keyboard, open a tool from a
 * promo dialog, and close an ad dialog together with the home screen. One branch steps a settings
 * unit through mm, cm, m, in, ft and yd and saves it, and any other code is passed to an SDK
 * object. The unit step keeps its position in the settings fragment's clickCount, which this
 * listener reads and rewrites.
 */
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
                val activity = target as ChangeLanguageActivity
                // On first launch the choice is always saved and onboarding opened. Later launches
                // compare it against the stored value, falling back to "en" when none is stored.
                if (app.ads.PreferencesHelper.isFirstLaunch(activity)) {
                    val lang = activity.languageCode
                    val prefs = app.ads.PreferencesHelper.prefs(activity)
                    prefs.edit().putString("LANGUAGE_APP", lang).apply()
                    // The in-memory language is updated together with the saved preference in both
                    // branches.
                    MeasureRepository.currentLanguage = activity.languageCode
                    activity.startActivity(android.content.Intent(activity, OnboardActivity::class.java))
                } else if (activity.languageCode != app.ads.PreferencesHelper.prefs(activity).getString("LANGUAGE_APP", "en")) {
                    val lang = activity.languageCode
                    val prefs = app.ads.PreferencesHelper.prefs(activity)
                    prefs.edit().putString("LANGUAGE_APP", lang).apply()
                    MeasureRepository.currentLanguage = activity.languageCode
                    // Result 1234 is set only when the language actually changed; picking the same
                    // language finishes without setting a result.
                    activity.setResult(1234, null)
                }
                // The activity finishes on every path, including right after starting onboarding.
                activity.finish()
            }
            1 -> { // ClearableInput clear button: clear the edittext + notify
                val clearable = target as ClearableInput
                val input = clearable.input
                // With no input view nothing happens; if the view has no text, the clear is
                // skipped but onCleared still runs.
                if (input != null) {
                    input.text?.clear()
                    clearable.onCleared()
                }
            }
            2 -> {
                (target as ResettableView).reset() // ResettableView reset()
            }
            3 -> { // MeasureListFragment: hide keyboard
                val activity = (target as MeasureListFragment).requireActivity()
                app.rating.hideKeyboard(activity)
            }
            4 -> { // RulerPromoDialog openTool(3)
                val dialog = target as RulerPromoDialog
                // This is the same flow as the promo branch of MixedActionClickListener, but it
                // opens tool 3.
                dialog.callback?.openTool(3)
                dialog.dismissAllowingStateLoss()
            }
            5 -> { // AdDialog: restore system bars, finish the home screen if a callback is set, dismiss
                val dialog = target as AdDialog
                val activity = dialog.requireActivity()
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                    WindowCompat.hideNavigationBars(OnNavReselectedListener.requireInsetsController(activity), activity)
                }
                // Applied on every API level, after the API 30+ insets call above.
                SdkAdapter.setUiVisibility(activity, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
                val callback = dialog.callback
                // The home activity is finished before the dialog is dismissed. A callback whose
                // activity is not a HomeActivity throws ClassCastException.
                if (callback != null) {
                    (callback.activity as HomeActivity).finish()
                }
                dialog.dismissAllowingStateLoss()
            }
            6 -> { // SettingsFragment unit cycler (0..5)
                val dialog = target as SettingsFragment
                // The label follows the incremented count. For example, a clickCount of 4 becomes
                // 5 and shows "yd". A count outside 0 to 5 leaves the label unchanged but is still
                // saved and passed on.
                val count = dialog.clickCount + 1
                dialog.clickCount = count
                when (count) {
                    0 -> dialog.binding.rowLabel.text = "mm"
                    1 -> dialog.binding.rowLabel.text = "cm"
                    2 -> dialog.binding.rowLabel.text = "m"
                    3 -> dialog.binding.rowLabel.text = "in"
                    4 -> dialog.binding.rowLabel.text = "ft"
                    5 -> dialog.binding.rowLabel.text = "yd"
                }
                val cur = dialog.clickCount
                val editor = dialog.requireContext().getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE).edit()
                // The saved CURRENT_UNIT and the value given to applyRulerSettings are the count
                // before any wrap, so "yd" is stored as 5, not -1.
                editor.putInt("CURRENT_UNIT", cur)
                editor.apply()
                dialog.listener?.applyRulerSettings(dialog.clickCount)
                // Resetting to -1 after reaching 5 makes the next click increment to 0 and show
                // "mm", which closes the cycle.
                if (dialog.clickCount >= 5) dialog.clickCount = -1
            }
            else -> com.applovin.impl.q_2.a(target as com.applovin.impl.q_2, view) // handled by the AppLovin SDK
        }
    }
}
