/*
 * A dialog fragment that shows the HintTextBinding layout, cannot be cancelled by touching outside
 * it, and keeps the navigation bar hidden in immersive sticky mode. The bar is hidden once when
 * the view is created and again on cancel. Cancelling first notifies the optional dismissCallback
 * and then dismisses, allowing state loss. Taps on the label are handed to
 * LanguageUnitClickListener along with this fragment.
 */
package app.ruler.dialog

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.HintTextBinding
import app.ruler.callbacks.BaseDialogFragment
import app.ruler.callbacks.DismissCallback
import app.ruler.callbacks.OnNavReselectedListener
import app.ruler.callbacks.LanguageUnitClickListener
import app.ruler.callbacks.WindowCompat
import app.ruler.callbacks.SdkAdapter

class ConfirmDialog : BaseDialogFragment() {

    /**
     * Assigned in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: HintTextBinding

    /**
     * Optional. When it is null, onCancel only dismisses and hides the bars.
     */
    var dismissCallback: DismissCallback? = null

    public override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Passes false so the view is not attached to container here; the fragment attaches the
        // returned root itself.
        binding = HintTextBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        try {
            // When there is no dialog, nothing is changed.
            if (dialog != null) run {
                dialog!!.setCanceledOnTouchOutside(false)
            }
        } catch (e: Exception) {
            // If logging the exception fails, only that second exception's message is logged, and
            // only when it is not null.
            try {
                e.printStackTrace()
                Log.e("Error", "handleException", e)
            } catch (e1: Exception) {
                val temp: String? = e1.message
                if (temp != null) run {
                    Log.e("Error Exception", temp)
                }
            }
        }
    }

    override fun onCancel() {
        // The callback runs before the dismiss call.
        dismissCallback?.onDismiss()
        dismissAllowingStateLoss()

        // requireActivity throws IllegalStateException when the fragment has no activity.
        val activity = requireActivity()
        // hideNavigationBars goes through the insets controller, which only exists from Android R;
        // older versions rely on the visibility flags below alone.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            WindowCompat.hideNavigationBars(OnNavReselectedListener.requireInsetsController(activity), activity)
        }
        // Runs on every SDK level, so on R and above it is applied on top of the insets call.
        SdkAdapter.setUiVisibility(activity, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hides the bars as soon as the view exists, using the same steps as onCancel.
        val activity = requireActivity()
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            WindowCompat.hideNavigationBars(OnNavReselectedListener.requireInsetsController(activity), activity)
        }
        SdkAdapter.setUiVisibility(activity, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        // The click handler receives this dialog and the code 3.
        binding.label.setOnClickListener(LanguageUnitClickListener(this, 3))
    }
}
