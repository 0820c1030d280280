/*
 * Handles clicks on the language, unit and dialog screens through one class, with mode choosing
 * the branch and target cast to that branch's type. A target that does not match its mode throws
 * ClassCastException. The ConfirmDialog and ToolTutorialDialog branches call their optional
 * callback before dismissAllowingStateLoss, and a null callback is skipped.
 */
package app.ruler.callbacks

import android.view.View
import com.zalnovex.arruler.tapemeasure.ui.ChangeLanguageActivity
import com.zalnovex.arruler.tapemeasure.ui.SelectUnitFirstActivity
import com.facebook.internal.C_2
import com.inmobi.media.x2_2
import app.ruler.dialog.ConfirmDialog
import app.ruler.dialog.RulerPromoDialog
import app.ruler.dialog.ToolTutorialDialog

class LanguageUnitClickListener(val target: Any, val mode: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val activity = target as ChangeLanguageActivity
                activity.languageCode = "en"
                // v is forced non-null, so a call with a null view throws NullPointerException
                // after languageCode has already been set to "en".
                activity.onLanguageClicked(v!!)
            }

            1 -> {
                val activity = target as SelectUnitFirstActivity
                // selectedUnit is set before selectUnit runs, so selectUnit sees unit 1 when it
                // receives the centimeter view.
                activity.selectedUnit = 1
                activity.selectUnit(activity.binding.tvCentimeter)
            }

            2 -> {
                val dialog = target as RulerPromoDialog
                dialog.dismissAllowingStateLoss()
            }

            3 -> {
                val dialog = target as ConfirmDialog
                dialog.dismissCallback?.onDismiss()
                dialog.dismissAllowingStateLoss()
            }

            4 -> {
                val dialog = target as ToolTutorialDialog
                dialog.listener?.onLearnMore()
                dialog.dismissAllowingStateLoss()
            }
            5 -> x2_2.a(target as x2_2, v)

            else -> {
                val dialog = target as C_2
                dialog.cancel()
            }
        }
    }
}
