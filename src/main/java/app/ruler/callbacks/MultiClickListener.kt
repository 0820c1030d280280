/*
 * Serves as a second action-indexed click listener that casts its untyped host per branch, like
 * ActionClickListener, but covers a different set of targets. The branches pick Vietnamese, open
 * the home search keyboard, page onboarding forward, switch the physical ruler to mode 3, start a
 * rename, open tool 1 from a promo, and restore immersive navigation while closing dialogs. Other
 * branches pick a tool or start open and close animators. Theme.rulerUnitMode is written and
 * Theme.pressCount is read as shared state, and the host must match the action or the cast throws
 * on click.
 */
package app.ruler.callbacks

import android.content.Context
import android.os.Build
import android.view.View
import android.view.WindowInsetsController
import android.view.inputmethod.InputMethodManager
import app.render.Theme
import app.ruler.dialog.AdDialog
import app.ruler.dialog.RulerPromoDialog
import app.ruler.dialog.ToolPickerDialog
import app.widget.Closeable
import com.applovin.impl.mediation.debugger.ui.testmode.a_2
import com.zalnovex.arruler.tapemeasure.R
import com.zalnovex.arruler.tapemeasure.ui.ArRulerActivity
import com.zalnovex.arruler.tapemeasure.ui.ChangeLanguageActivity
import com.zalnovex.arruler.tapemeasure.ui.HomeActivity
import com.zalnovex.arruler.tapemeasure.ui.OnboardActivity
import com.zalnovex.arruler.tapemeasure.ui.PhysicalRulerActivity
import com.zalnovex.arruler.tapemeasure.ui.ShowCaptureActivity

/**
 * The host must be the class the chosen action casts to; nothing enforces this until onClick runs.
 */
class MultiClickListener(
    private val host: Any,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val activity = host as ChangeLanguageActivity
                // Here the language code is set to "vi" before the shared handler runs, and a null
                // view throws.
                activity.languageCode = "vi"
                activity.onLanguageClicked(v!!)
            }
            1 -> {
                // Show Keyboard
                val activity = host as HomeActivity
                // Focus is requested first so the keyboard request targets the focused search
                // input; showSoftInput is called with no flags.
                activity.binding.searchPanel.searchInput.requestFocus()
                val v = activity.binding.searchPanel.searchInput
                val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(v, 0)
                activity.binding.searchPanel.searchInput.isFocusable = true
            }
            2 -> {
                // Next Page
                val activity = host as OnboardActivity
                // The page index is advanced without the end check that ActionClickListener action
                // 1 performs, and setCurrentItem gets whatever index results.
                activity.currentPage++
                activity.binding.pager.setCurrentItem(activity.currentPage, true)
            }
            3 -> {
                // Ruler mode 3
                val activity = host as PhysicalRulerActivity
                // Theme.rulerUnitMode is set before setupRuler so both agree on mode 3; only this
                // mode also reloads the ad.
                Theme.rulerUnitMode = 3
                activity.setupRuler(3)
                activity.updateUnitDisplay()
                activity.toggleMenu(false)
                activity.setupAd()
            }
            4 -> {
                val activity = host as ShowCaptureActivity
                // This branch only delegates to the activity; the rename flow lives there.
                activity.showRenameDialog()
            }
            5 -> {
                val dialog = host as RulerPromoDialog
                // Tool index 1 is fixed here; with a null callback nothing opens, but the dialog
                // is still dismissed.
                dialog.callback?.openTool(1)
                dialog.dismissAllowingStateLoss()
            }
            6 -> {
                val dialog = host as AdDialog
                val activityWindow = dialog.requireActivity()
                // Same navigation hiding as the other dialog branches: the insets controller on
                // API 30 and above, and legacy immersive flags on all versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val insetsController = activityWindow.window.insetsController!!
                    insetsController.hide(android.view.WindowInsets.Type.navigationBars())
                    activityWindow.window.insetsController!!.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
                activityWindow.window.decorView.systemUiVisibility = android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

                dialog.dismissAllowingStateLoss()
            }
            7 -> {
                // Select Tool
                val dialog = host as ToolPickerDialog
                val activityWindow = dialog.requireActivity()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val insetsController = activityWindow.window.insetsController!!
                    insetsController.hide(android.view.WindowInsets.Type.navigationBars())
                    activityWindow.window.insetsController!!.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
                activityWindow.window.decorView.systemUiVisibility = android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                
                // Choosing the tool already active skips openTool and only closes the picker.
                if (dialog.selectedIndex != Theme.pressCount) {
                    // The picker's selectedIndex, not Theme.pressCount, decides which tool opens.
                    val activity = dialog.requireActivity() as ArRulerActivity
                    activity.openTool(dialog.selectedIndex)
                }
                dialog.dismissAllowingStateLoss()
            }
            8 -> {
                val dialog = host as a_2
                // The host and the clicked view are passed unchanged to a static call on the
                // host's class.
                a_2.a(dialog, v)
            }
            else -> {
                val dialog = host as Closeable
                // Any action from 9 up lands here; reset runs before either animator starts. The
                // btnOpen view starts the open animator, btnClose starts the close animator, and
                // any other view only resets; a null view throws.
                dialog.reset()
                if (v!!.id == R.id.btnOpen) {
                    dialog.openAnimator.start()
                } else if (v.id == R.id.btnClose) {
                    dialog.closeAnimator.start()
                }
            }
        }
    }
}
