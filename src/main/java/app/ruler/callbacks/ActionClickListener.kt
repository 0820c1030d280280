/*
 * Handles clicks for many screens and dialogs with one listener whose fixed integer action picks a
 * branch, and each branch casts the untyped host to the class it expects. The branches change
 * language, advance or leave onboarding, switch the physical ruler to mode 2, save the first unit
 * choice, restore immersive navigation and close dialogs, open tools, or pass the click on. The
 * Theme fields rulerUnitMode and pressCount are shared state read or written by some branches. The
 * host and action must be paired by whoever builds the listener, since a wrong host fails its cast
 * only when clicked.
 */
package app.ruler.callbacks

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.view.WindowInsetsController
import app.ads.AdNativeFullDialog
import app.ads.PreferencesHelper
import app.render.Theme
import app.ruler.dialog.MessageDialog
import app.ruler.dialog.ToolPickerDialog
import com.applovin.impl.mediation.debugger.ui.testmode.a_2
import com.zalnovex.arruler.tapemeasure.ui.ArRulerActivity
import com.zalnovex.arruler.tapemeasure.ui.ChangeLanguageActivity
import com.zalnovex.arruler.tapemeasure.ui.GrantPermissionActivity
import com.zalnovex.arruler.tapemeasure.ui.HomeActivity
import com.zalnovex.arruler.tapemeasure.ui.OnboardActivity
import com.zalnovex.arruler.tapemeasure.ui.PhysicalRulerActivity
import com.zalnovex.arruler.tapemeasure.ui.SelectUnitFirstActivity
import com.inmobi.media.E8_2

/**
 * The host type is not checked at construction, so each action value carries an implicit contract
 * about which class the host must be.
 */
class ActionClickListener(
    private val host: Any,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val activity = host as ChangeLanguageActivity
                // The language code is set before onLanguageClicked runs, so that handler sees
                // "es"; the view is force-unwrapped, so a null view throws here.
                activity.languageCode = "es"
                activity.onLanguageClicked(v!!)
            }
            1 -> {
                // Next/Finish
                val activity = host as OnboardActivity
                // The page index is advanced before the bound check, so with pageCount 3 a click on
                // page 2 makes it 3 and ends onboarding instead of paging.
                activity.currentPage++
                if (activity.currentPage > activity.pageCount - 1) {
                    // The first-open flag defaults to true, so a missing key routes to
                    // SelectUnitFirstActivity; this listener reads the flag but never writes it.
                    val prefs = activity.getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE)
                    val isFirstOpen = prefs.getBoolean("SETTINGS_IS_FIRST_OPEN_APP", true)
                    
                    if (isFirstOpen) {
                        activity.startActivity(Intent(activity, SelectUnitFirstActivity::class.java))
                        // Both paths finish onboarding, so it is not left on the back stack.
                        activity.finish()
                    } else {
                        activity.startActivity(Intent(activity, HomeActivity::class.java))
                        activity.finish()
                    }
                } else {
                    // Inside the range, the pager scrolls smoothly to the new index; for example
                    // pageCount 3 and page 0 becomes page 1.
                    activity.binding.pager.setCurrentItem(activity.currentPage, true)
                }
            }
            2 -> {
                // Ruler mode 2
                val activity = host as PhysicalRulerActivity
                // Theme.rulerUnitMode is set before setupRuler so both agree on mode 2.
                Theme.rulerUnitMode = 2 
                activity.setupRuler(2)
                activity.updateUnitDisplay()
                activity.toggleMenu(false)
            }
            3 -> {
                // Unit Selection
                val activity = host as SelectUnitFirstActivity
                // The raw index is saved first, and then it is mapped to a unit string: 1 cm, 2 m,
                // 3 in, 4 ft, 5 yd, and any other value, including 0, becomes mm.
                PreferencesHelper.saveUnitIndex(activity.selectedUnit, activity)
                when (activity.selectedUnit) {
                    1 -> PreferencesHelper.setDefaultUnit(activity, "cm")
                    2 -> PreferencesHelper.setDefaultUnit(activity, "m")
                    3 -> PreferencesHelper.setDefaultUnit(activity, "in")
                    4 -> PreferencesHelper.setDefaultUnit(activity, "ft")
                    5 -> PreferencesHelper.setDefaultUnit(activity, "yd")
                    else -> PreferencesHelper.setDefaultUnit(activity, "mm")
                }
                // After the unit is stored, the flow moves on to GrantPermissionActivity and
                // closes this screen so it cannot be returned to.
                activity.startActivity(Intent(activity, GrantPermissionActivity::class.java))
                activity.finish()
            }
            4 -> {
                val dialog = host as MessageDialog
                val activityWindow = dialog.requireActivity()
                // On API 30 and above, the insets controller hides the navigation bar and lets a
                // swipe show it briefly; the legacy flags below are applied on every version, and
                // a null controller throws.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val insetsController = activityWindow.window.insetsController!!
                    insetsController.hide(android.view.WindowInsets.Type.navigationBars())
                    activityWindow.window.insetsController!!.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
                activityWindow.window.decorView.systemUiVisibility = android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

                // The callback is notified before dismissal and skipped when null;
                // dismissAllowingStateLoss lets the dialog close even after state has been saved.
                dialog.callback?.onDismiss()
                dialog.dismissAllowingStateLoss()
            }
            5 -> {
                val dialog = host as ToolPickerDialog
                val activity = dialog.requireActivity() as ArRulerActivity
                // The tool opened comes from Theme.pressCount, not from the dialog, so that field
                // must already hold the wanted index.
                activity.openTool(Theme.pressCount)
                dialog.dismissAllowingStateLoss()
            }
            6 -> {
                // Actions 6 and 7 pass the host and the clicked view unchanged to static calls on
                // the host's own class.
                val dialog = host as E8_2
                E8_2.a(dialog, v)
            }
            7 -> {
                val dialog = host as a_2
                a_2.b(dialog, v)
            }
            else -> {
                // Every action outside 0 to 7 treats the host as AdNativeFullDialog, runs its
                // close callback if set, then dismisses it.
                val dialog = host as AdNativeFullDialog
                dialog.onCloseCallback?.invoke()
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
