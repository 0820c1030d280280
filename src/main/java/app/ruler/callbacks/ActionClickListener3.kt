package app.ruler.callbacks

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.method.PasswordTransformationMethod
import android.text.method.TransformationMethod
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.input.PasswordToggleHandler
import app.render.Theme
import app.ruler.dialog.MessageDialog
import app.ruler.dialog.RenameDialogFragment
import com.zalnovex.arruler.tapemeasure.R
import com.zalnovex.arruler.tapemeasure.ui.HomeActivity
import com.zalnovex.arruler.tapemeasure.ui.PhysicalRulerActivity
import com.zalnovex.arruler.tapemeasure.ui.SelectUnitFirstActivity
import com.zalnovex.arruler.tapemeasure.ui.SetupRulerActivity
import com.zalnovex.arruler.tapemeasure.ui.ShowCaptureActivity
import java.io.File

class ActionClickListener3(val target: Any, val kind: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> with(target as HomeActivity) {
                val searchInput = binding.searchPanel.searchInput
                val imm = searchInput.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(searchInput.windowToken, 0)
                binding.searchPanel.searchInput.clearFocus()
                binding.searchPanel.hintText.visibility = View.GONE
            }
            1 -> with(target as PhysicalRulerActivity) {
                Theme.rulerUnitMode = 1
                setupRuler(1)
                updateUnitDisplay()
                toggleMenu(false)
            }
            2 -> with(target as SelectUnitFirstActivity) {
                selectedUnit = 5
                selectUnit(binding.tvYard)
            }
            3 -> with(target as SetupRulerActivity) {
                val arCollapsed = binding.spinnerUnitArRuler.visibility == View.GONE
                val lineCollapsed = binding.spinnerUnitLineRuler.visibility == View.GONE
                val protractorCollapsed = binding.spinnerUnitProtractorRuler.visibility == View.GONE
                when {
                    lineCollapsed && protractorCollapsed -> {
                        SetupRulerActivity.toggleExpand(binding.spinnerUnitArRuler, binding.avaDownCameraRule, arCollapsed, 230)
                    }
                    !lineCollapsed -> {
                        SetupRulerActivity.toggleExpand(binding.spinnerUnitLineRuler, binding.avaDownLineRuler, false, 120)
                        Handler(Looper.getMainLooper()).postDelayed(RulerSpinnerRunnable(this, arCollapsed), 300)
                    }
                    else -> {
                        SetupRulerActivity.toggleExpand(binding.spinnerUnitProtractorRuler, binding.avaDownProtractorRuler, false, 100)
                        Handler(Looper.getMainLooper()).postDelayed(RulerSpinnerRunnable(this, arCollapsed), 300)
                    }
                }
            }
            4 -> (target as ShowCaptureActivity).showRenameDialog()
            5 -> with(target as PasswordToggleHandler) {
                val editText = editText ?: return@with
                val cursor = editText.selectionEnd
                val toggledMethod: TransformationMethod? =
                    if (editText.transformationMethod is PasswordTransformationMethod) {
                        null
                    } else {
                        PasswordTransformationMethod.getInstance()
                    }
                editText.transformationMethod = toggledMethod
                if (cursor >= 0) editText.setSelection(cursor)
                refreshToggleIcon()
            }
            6 -> with(target as RenameDialogFragment) {
                val value = binding.editText.text.toString()
                if (value == "") {
                    binding.tvErr.visibility = View.VISIBLE
                    binding.tvErr.text = getString(R.string.enter_name)
                    binding.editText.requestFocus()
                    binding.editText.selectAll()
                    return
                }
                if (baseName != value) {
                    val file = File(filePath)
                    val newFile = File(file.parentFile, "$value.jpg")
                    if (newFile.exists()) {
                        binding.tvErr.visibility = View.VISIBLE
                        binding.tvErr.text = String.format(getString(R.string.the_file_name_s_already_exists), value)
                        binding.editText.requestFocus()
                        binding.editText.selectAll()
                        return
                    }
                }
                renameListener?.onRenamed(value)
                val activity = requireActivity()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    WindowCompat.hideNavigationBars(OnNavReselectedListener.requireInsetsController(activity), activity)
                }
                activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                dismissAllowingStateLoss()
            }
            7 -> with(target as MessageDialog) {
                val activity = requireActivity()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    WindowCompat.hideNavigationBars(OnNavReselectedListener.requireInsetsController(activity), activity)
                }
                SdkAdapter.setUiVisibility(activity, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
                listener?.onResult(false)
                dismissAllowingStateLoss()
            }
            8 -> com.applovin.impl.mediation.debugger.ui.testmode.a_2.c(
                target as com.applovin.impl.mediation.debugger.ui.testmode.a_2,
                view
            )
            else -> with(target as androidx.media3.ui.c_2.i_2) {
                val player = `this$0$`.j0 ?: return@with
                if (!player.h(29)) return@with
                val current = player.k()
                val updated =
                    current.a().b(3).d().f().h().a()
                player.s(updated)
                `this$0$`.k.dismiss()
            }
        }
    }
}
