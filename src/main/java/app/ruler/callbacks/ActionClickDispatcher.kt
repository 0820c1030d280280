/*
 * Routes one click to an action chosen by kind, casting target to the type that action expects. A
 * kind paired with a target of another type throws ClassCastException at the cast. Kinds 0 to 9
 * change state on the app's screens and dialogs: language, search, units, the saved capture name,
 * the flash sale, and the rename, message and rating dialogs. Kinds 10 to 12 and every other value
 * only hand the click to a method on the target's own type.
 */
package app.ruler.callbacks

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import app.ads.RemoteConfig
import app.notifications.AnalyticsTracker
import app.render.Theme
import app.ruler.dialog.TaskRunnable as DelayedAction
import app.ruler.dialog.FlashSaleFragment
import app.ruler.dialog.MessageDialog
import app.ruler.dialog.RatingDialog
import app.ruler.dialog.RenameDialogFragment
import com.zalnovex.arruler.tapemeasure.R
import com.zalnovex.arruler.tapemeasure.ui.ArRulerActivity
import com.zalnovex.arruler.tapemeasure.ui.ChangeLanguageActivity
import com.zalnovex.arruler.tapemeasure.ui.HomeActivity
import com.zalnovex.arruler.tapemeasure.ui.PhysicalRulerActivity
import com.zalnovex.arruler.tapemeasure.ui.SelectUnitFirstActivity
import com.zalnovex.arruler.tapemeasure.ui.SetupRulerActivity
import com.zalnovex.arruler.tapemeasure.ui.ShowCaptureActivity
import java.io.File

class ActionClickDispatcher(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val activity = target as ChangeLanguageActivity
                // languageCode is assigned before onLanguageClicked(v) runs, so anything that call
                // reads from the field already holds "hi".
                activity.languageCode = "hi"
                activity.onLanguageClicked(v)
            }
            1 -> {
                val activity: HomeActivity = target as HomeActivity
                // Clearing the text and swapping the clear icon for the search icon returns the
                // search panel to its empty look.
                activity.binding.searchPanel.searchInput.setText("")
                activity.binding.searchPanel.clearIcon.setVisibility(View.GONE)
                activity.binding.searchPanel.searchIcon.setVisibility(View.VISIBLE)
            }
            2 -> {
                val activity = target as PhysicalRulerActivity
                // rulerUnitMode is reset before setupRuler(0) rebuilds the ruler, and the menu is
                // then closed.
                Theme.rulerUnitMode = 0
                activity.setupRuler(0)
                // The display is refreshed only after setupRuler(0) has rebuilt the ruler, and the
                // menu is closed last.
                activity.updateUnitDisplay()
                activity.toggleMenu(false)
            }
            3 -> {
                val activity = target as SelectUnitFirstActivity
                // selectedUnit is set to 4 before selectUnit receives the feet view.
                // ClickDispatcher's kind 2 does the same with 3 and the inch view.
                activity.selectedUnit = 4
                activity.selectUnit(activity.binding.tvFeet)
            }
            4 -> {
                val activity: SetupRulerActivity = target as SetupRulerActivity
                // Every unit indicator is hidden first and ivFt is shown afterwards, so only the
                // feet indicator ends up visible, whatever was selected before.
                for (dot in activity.rulerUnitViews) {
                    dot.visibility = View.GONE
                }
                activity.binding.cardArRuler.ivFt.setVisibility(View.VISIBLE)
                // Collapses the AR ruler unit spinner with the same arguments RulerSpinnerRunnable
                // passes when its enabled flag is false.
                SetupRulerActivity.toggleExpand(
                    activity.binding.spinnerUnitArRuler,
                    activity.binding.avaDownCameraRule,
                    false,
                    230
                )
                activity.binding.tvArRulerUnit.setText("ft")
                // The choice is stored as UNIT_AR_RULER_DEFAULT in the private
                // ABI_APP_RULER_SETTINGS file, which StickingToggleListener also writes. apply()
                // returns at once and writes to disk in the background.
                val prefs: SharedPreferences =
                    activity.getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE)
                val editor: SharedPreferences.Editor = prefs.edit()
                editor.putString("UNIT_AR_RULER_DEFAULT", "ft")
                editor.apply()
            }
            5 -> {
                val activity: ShowCaptureActivity = target as ShowCaptureActivity
                // The name now shown in tvFileName picks the branch: a changed name renames the
                // file, and an unchanged one can at most confirm the save.
                val newName: String = activity.binding.tvFileName.text.toString()

                if (activity.fileName != newName) {
                    val file = File(activity.imagePath)
                    // Example: fileName "img1", typed "trip" and a successful rename give a toast
                    // naming "trip", an imagePath ending in trip.jpg and fileName "trip". If the
                    // rename fails, nothing is shown and both fields keep their old values.
                    val isRenamed = activity.renameImageFile(file, newName)
                    if (isRenamed) {
                        val message = activity.getString(R.string.saved_image)
                            .format(newName)
                        Toast.makeText(
                            activity,
                            message,
                            Toast.LENGTH_SHORT,
                        ).show()
                        activity.binding.btnSave.setImageResource(R.drawable.ic_is_editing_disable_round)
                        // The renamed file sits beside the old one, so only the file name changes
                        // (a name that also occurs in a folder name stays there).
                        activity.imagePath = File(file.parentFile, "$newName.jpg").absolutePath
                        activity.fileName = newName
                    }
                } else if (!activity.fromHome && !activity.isDirty) {
                    val message = activity.getString(R.string.saved_image)
                        .format(newName)
                    Toast.makeText(
                        activity,
                        message,
                        Toast.LENGTH_SHORT,
                    ).show()
                    activity.binding.btnSave.setImageResource(R.drawable.ic_is_editing_disable_round)
                }
                // Set on every path, including a failed rename and an unchanged name.
                activity.isDirty = true
            }
            6 -> {
                val fragment: FlashSaleFragment = target as FlashSaleFragment
                val listener = fragment.listener
                // The listener's target is cast to ArRulerActivity, so a listener holding any
                // other target throws here. A null listener skips the finish.
                if (listener != null) {
                    (listener.target as ArRulerActivity).finish()
                }
                // The timer, if any, is stopped before the dismissal. dismissAllowingStateLoss
                // also works after the activity's state has been saved.
                fragment.timer?.cancel()
                fragment.dismissAllowingStateLoss()
                val activity = fragment.requireActivity()
                // Hide the navigation bar after closing the dialog
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    WindowCompat.hideNavigationBars(
                        OnNavReselectedListener.requireInsetsController(activity),
                        activity
                    )
                }
                // The legacy immersive flags are set on every API level, in addition to the insets
                // call on R and above.
                SdkAdapter.setUiVisibility(
                    activity,
                    (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
                )
            }
            7 -> {
                val dialog = target as RenameDialogFragment
                // The edit text is cleared, and the listener then receives currentName rather than
                // the typed text. The dialog stays open and only bg is hidden.
                dialog.binding.editText.setText("")
                dialog.renameListener?.onRenamed(dialog.currentName)
                dialog.binding.bg.setVisibility(View.GONE)
            }
            8 -> {
                val dialog = target as MessageDialog
                val activity = dialog.requireActivity()
                // Hide the navigation bar before closing the dialog
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    WindowCompat.hideNavigationBars(
                        OnNavReselectedListener.requireInsetsController(activity),
                        activity
                    )
                }
                SdkAdapter.setUiVisibility(
                    activity,
                    (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
                )
                // The listener is told true before the dialog is dismissed. Without a listener the
                // dialog just closes.
                dialog.listener?.onResult(true)
                dialog.dismissAllowingStateLoss()
            }
            9 -> {
                val dialog = target as RatingDialog
                // The rating container is replaced by the input container.
                dialog.binding.ratingContainer.visibility = View.GONE
                dialog.binding.inputContainer.visibility = View.VISIBLE
                // Shown for high ratings, or when the review pass flag is off
                if (dialog.rating > 4.0f || !RemoteConfig.getInstance()
                        .getBoolean("android_pass_review_app")
                ) {
                    // Example: a rating of 5 shows the footer whatever the flag holds. A rating of
                    // 3 with the flag on leaves footerText as it was.
                    dialog.binding.footerText.visibility = View.VISIBLE
                }
                // DelayedAction(dialog, 1) is posted to the main looper and runs about 1000 ms
                // later, while this click returns at once.
                Handler(Looper.getMainLooper()).postDelayed(
                    DelayedAction(dialog, 1),
                    1000L,
                )

                // The threshold is strict: a rating of exactly 4.0 is logged as not good.
                if (dialog.rating > 4.0f) {
                    AnalyticsTracker.getInstance(dialog.requireContext())
                        .logEvent("android_click_submit_rating")
                } else {
                    AnalyticsTracker.getInstance(dialog.requireContext())
                        .logEvent("android_click_submit_rating_not_good")
                }
            }
            // Kinds 10 to 12 only cast the target and pass it, with the clicked view where shown,
            // to a method of its type. The effect is decided there.
            10 -> com.applovin.impl.mediation.debugger.ui.testmode.a_2.d(
                target as com.applovin.impl.mediation.debugger.ui.testmode.a_2,
                v
            )
            11 -> (target as com.facebook.login.j_2).d()
            12 -> com.vungle.ads.g0_2.a(
                target as com.vungle.ads.g0_2,
                v
            )
            else -> {
                // bindingAdapterPosition chooses the call. Position 0 passes g and position 1
                // passes i, each with the anchor z. Any other value, negative ones included, calls
                // dismiss on k.
                val holder = target as androidx.media3.ui.c_2.f_2
                val position = holder.bindingAdapterPosition
                val view = holder.`this$0`
                val anchor = view.z

                if (position == 0) {
                    // anchor!! throws if z is null, and only positions 0 and 1 reach it.
                    view.d(view.g, anchor!!)
                } else if (position == 1) {
                    view.d(view.i, anchor!!)
                } else {
                    view.k.dismiss()
                }
            }
        }
    }
}
