package app.ruler.callbacks

import android.view.View
import androidx.media3.ui.c_2
import com.zalnovex.arruler.tapemeasure.ui.ChangeLanguageActivity
import com.zalnovex.arruler.tapemeasure.ui.ManualActivity2
import com.zalnovex.arruler.tapemeasure.ui.SelectUnitFirstActivity
import com.google.android.material.datepicker.r_2
import app.ruler.dialog.ToolTutorialDialog

class ManualUnitClickListener(val target: Any, val mode: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val activity = target as ChangeLanguageActivity
                activity.languageCode = "de"
                activity.onLanguageClicked(v!!)
            }

            1 -> {
                val activity = target as ManualActivity2
                activity.finish()
            }

            2 -> {
                val activity = target as SelectUnitFirstActivity
                activity.selectedUnit = 2
                activity.selectUnit(activity.binding.tvMeter)
            }

            3 -> {
                val dialog = target as ToolTutorialDialog
                dialog.listener?.onCancel()
                dialog.dismissAllowingStateLoss()
            }

            4 -> {
                val pick = target as r_2
                pick.A.isEnabled = pick.b().w()
                pick.y .toggle()
                pick.n = if (pick.n == 1) 0 else 1
                pick.f(pick.y)
                pick.e()
            }

            else -> {
                val a = target as c_2.a_2
                val playerView = a.`this$0$`
                playerView.j0?.let { player ->
                    if (player.h(29)) {
                        val parameters = player.k()
                        player.s(
                            parameters.a()
                                .b(1)
                                .i(1)
                                .a()
                        )

                        val selectedText = playerView.resources.getString(2131951881)
                        playerView.f.j[1] = selectedText
                        playerView.k.dismiss()
                    }
                }
            }
        }
    }
}
