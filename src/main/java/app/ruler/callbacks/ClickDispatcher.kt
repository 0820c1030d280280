/*
 * Routes one click to an action chosen by kind, casting target to the type that action needs. A
 * kind paired with a target of another type throws ClassCastException at the cast. Kinds 0 to 3
 * act on screens: language, menu, inch unit and going back. Kinds 4 to 7 tell a dialog's listener
 * and close the dialog, and kinds 4 and 5 also restore the hidden navigation bar. Kinds 8, 9 and
 * every other value hand the click to a method on the target's type.
 */
package app.ruler.callbacks

import android.content.Context
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.rating.hideNavigationBar
import app.ruler.dialog.MessageDialog
import app.ruler.dialog.RatingDialog
import app.ruler.dialog.RenameDialogFragment
import app.ruler.dialog.ToolTutorialDialog
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.zalnovex.arruler.tapemeasure.ui.ChangeLanguageActivity
import com.zalnovex.arruler.tapemeasure.ui.PhysicalRulerActivity
import com.zalnovex.arruler.tapemeasure.ui.SelectUnitFirstActivity
import com.zalnovex.arruler.tapemeasure.ui.ShowCaptureActivity

class ClickDispatcher(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val activity = target as ChangeLanguageActivity
                // Same order as ActionClickDispatcher's kind 0, with "pt" assigned before the
                // handler runs.
                activity.languageCode = "pt"
                activity.onLanguageClicked(v)
            }
            1 -> {
                val activity = target as PhysicalRulerActivity
                // The menu opens only when footerPanel is GONE. VISIBLE and INVISIBLE both make
                // this click close it.
                activity.toggleMenu(activity.binding.footerPanel.root.visibility == View.GONE)
            }
            2 -> {
                val activity = target as SelectUnitFirstActivity
                activity.selectedUnit = 3
                activity.selectUnit(activity.binding.tvInch)
            }
            3 -> {
                val activity = target as ShowCaptureActivity
                activity.onBackPressed()
            }
            4 -> {
                val dialog = target as RenameDialogFragment
                // The keyboard is hidden using the clicked view's window token. Flag 0 adds no
                // extra hide conditions.
                val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(
                    v.windowToken,
                    0
                )
                hideNavigationBar(dialog.requireActivity())
                // Reports currentName, not the edit text's content, and dismisses only afterwards.
                dialog.renameListener?.onRenamed(dialog.currentName)
                dialog.dismissAllowingStateLoss()
            }
            5 -> {
                val dialog = target as MessageDialog
                // Same sequence as ActionClickDispatcher's kind 8: bars hidden, true reported,
                // then dismissed.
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
                dialog.listener?.onResult(true)
                dialog.dismissAllowingStateLoss()
            }
            6 -> {
                val dialog = target as RatingDialog
                // onReviewLater runs before dismissal, and only when ratingCallback is set.
                dialog.ratingCallback?.onReviewLater()
                dialog.dismissAllowingStateLoss()
            }
            7 -> {
                val dialog = target as ToolTutorialDialog
                // Dismissal comes first and onLearnMore after it, so the listener runs while the
                // dialog is already closing.
                dialog.dismissAllowingStateLoss()
                dialog.listener?.onLearnMore()
            }
            // These branches only cast the target and pass it with the view to a method of its
            // type.
            8 -> com.applovin.impl.z0_2.g(target as com.applovin.impl.z0_2, v)
            9 -> MaxNativeAdView.b(
                target as MaxNativeAd,
                v
            )
            else -> com.vungle.ads.g0_2.b(
                target as com.vungle.ads.g0_2,
                v
            )
        }
    }
}
