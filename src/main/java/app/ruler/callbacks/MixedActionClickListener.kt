/*
 * Dispatches a click to one of six small actions on a target object, chosen by an action code
 * fixed at construction. Each branch casts the target to the type it expects, so a code paired
 * with the wrong target throws ClassCastException on click. The branches cover a language pick, a
 * permission gate with a delayed continuation, closing an activity, hiding the keyboard, opening a
 * tool from a promo dialog, and restoring immersive bars before dismissing an ad dialog.
 */
package app.ruler.callbacks

import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.measure.menu.MeasureListFragment
import app.ruler.dialog.AdDialog
import app.ruler.dialog.RulerPromoDialog
import com.zalnovex.arruler.tapemeasure.ui.ChangeLanguageActivity
import com.zalnovex.arruler.tapemeasure.ui.GrantPermissionActivity

/**
 * [View.OnClickListener] that performs one of several small actions on [target],
 * chosen by [action].
 */
class MixedActionClickListener(
    val target: Any, val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> { // ChangeLanguageActivity: select "pl"
                val act = target as ChangeLanguageActivity
                // The code is set before the click handler runs, so that handler reads "pl" rather
                // than the previous choice.
                act.languageCode = "pl"
                act.onLanguageClicked(view)
            }
            1 -> { // GrantPermissionActivity: continue if CAMERA (+ POST_NOTIFICATIONS on 33+) is granted, else request
                val act = target as GrantPermissionActivity
                val hasPermissions: Boolean
                // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices
                // check CAMERA alone.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    hasPermissions = (ContextCompat.checkSelfPermission(act, "android.permission.CAMERA")
                            == PackageManager.PERMISSION_GRANTED) &&
                             (ContextCompat.checkSelfPermission(act, "android.permission.POST_NOTIFICATIONS")
                            == PackageManager.PERMISSION_GRANTED)
                } else {
                    hasPermissions = ContextCompat.checkSelfPermission(act, "android.permission.CAMERA") ==
                        PackageManager.PERMISSION_GRANTED
                }
                // On API 33 and above this is true only when both permissions are granted.
                if (hasPermissions) {
                    act.binding.contentPanel.visibility = View.VISIBLE
                    // The continuation runs on the main thread 3000 ms later, while the content
                    // panel is already shown.
                    Handler(Looper.getMainLooper()).postDelayed(ActionRunnable(act, 0), 3000L)
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // Request code 3 identifies this request when the permission result comes
                        // back to the activity.
                        ActivityCompat.requestPermissions(act,
                            arrayOf("android.permission.CAMERA", "android.permission.POST_NOTIFICATIONS"), 3)
                    } else {
                        ActivityCompat.requestPermissions(act,
                            arrayOf("android.permission.CAMERA"), 3)
                    }
                    // Called right after the request is issued, without waiting for the user's
                    // answer.
                    act.setupAdView()
                }
            }
            2 -> { (target as com.zalnovex.arruler.tapemeasure.ui.PhysicalRulerActivity).finish() } // PhysicalRulerActivity: close
            3 -> { // MeasureListFragment: hide keyboard
                val activity = (target as MeasureListFragment).requireActivity()
                app.rating.hideKeyboard(activity)
            }
            4 -> { // RulerPromoDialog openTool(4)
                val dialog = target as RulerPromoDialog
                // A null callback skips opening the tool, but the dialog is still dismissed.
                dialog.callback?.openTool(4)
                dialog.dismissAllowingStateLoss()
            }
            else -> { // AdDialog: restore system bars and dismiss
                // Any action code other than 0 to 4 lands here.
                val dialog = target as AdDialog
                val activity = dialog.requireActivity()
                // The insets call runs only on API 30 and above, while the legacy flags below are
                // set on every version.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    WindowCompat.hideNavigationBars(OnNavReselectedListener.requireInsetsController(activity), activity)
                }
                @Suppress("DEPRECATION")
                activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                // dismissAllowingStateLoss lets the dialog close even after the activity has saved
                // its state.
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
