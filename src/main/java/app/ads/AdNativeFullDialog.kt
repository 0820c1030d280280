package app.ads

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import app.ruler.callbacks.ActionClickListener
import app.ruler.callbacks.ScreenActionHandler
import com.thanhlv.ads.lib.TemplateNativeView
import com.zalnovex.arruler.tapemeasure.R

/**
 * The full-screen dialog AdManager puts up while an interstitial is on its way. When it is handed
 * a close callback (no interstitial, or one just closed, with android_native_full_after_inter on)
 * it shows a native ad with a close button instead, and the callback runs when that is closed or
 * the native ad fails. With neither an interstitial to wait for nor a callback it closes itself.
 */
class AdNativeFullDialog : DialogFragment() {
    /** The dialog's views, built in code: a spinner, the native slot and its close button. */
    class Binding(
        val root: FrameLayout,
        val progress: ProgressBar,
        val adContainer: FrameLayout,
        val close: ImageView
    )

    lateinit var binding: Binding
    /**
     * Non-null means the dialog shows a native ad instead of waiting for an interstitial; it may
     * arrive before or after the views.
     */
    var onCloseCallback: (() -> Unit)? = null

    /** The dialog takes over the flow: the native ad shows now if the views exist, else on creation. */
    @JvmName("handOverCloseCallback")
    fun setOnCloseCallback(callback: () -> Unit) {
        onCloseCallback = callback
        // binding is only set in onCreateView, so without a view the ad waits for onViewCreated.
        if (view != null) showNativeAd()
    }

    /** Full screen, and back does not close it: the ad flow decides when it goes. */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen).apply { setCancelable(false) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val match = FrameLayout.LayoutParams.MATCH_PARENT
        val wrap = FrameLayout.LayoutParams.WRAP_CONTENT
        val adContainer = FrameLayout(context)
        // The template is added now so the slot already holds a view when showNativeAd passes
        // adContainer on.
        adContainer.visibility = View.GONE
        adContainer.addView(TemplateNativeView(context), FrameLayout.LayoutParams(match, match))
        val progress = ProgressBar(context)
        val close = ImageView(context)
        close.setImageResource(R.drawable.ic_close)
        // Shown only in native mode; while waiting for an interstitial there is no close button,
        // and back is off too.
        close.visibility = View.GONE
        close.setOnClickListener(ActionClickListener(this, 8))
        val root = FrameLayout(context)
        root.setBackgroundColor(Color.BLACK)
        // Add order sets the stacking: the ad at the bottom, the spinner over it, and close on top
        // so it stays tappable over the ad.
        root.addView(adContainer, FrameLayout.LayoutParams(match, match))
        root.addView(progress, FrameLayout.LayoutParams(wrap, wrap, Gravity.CENTER))
        root.addView(close, FrameLayout.LayoutParams(wrap, wrap, Gravity.TOP or Gravity.END))
        // Assigned before onViewCreated, which may call showNativeAd and read it at once.
        binding = Binding(root, progress, adContainer, close)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback came before the views existed, so the native ad shows now and the
        // interstitial check is skipped.
        if (onCloseCallback != null) {
            showNativeAd()
            return
        }
        // Checked once the caller has finished setting up the show.
        Handler(Looper.getMainLooper()).post {
            // isAdded is checked first because the dialog may be gone by the time the post runs,
            // and requireContext would then throw.
            if (isAdded && onCloseCallback == null && AdManager.getInstance(requireContext()).interstitial == null) {
                dismissAllowingStateLoss()
            }
        }
    }

    /** The dialog is reused, so a callback never outlives the showing it was given for. */
    override fun onDestroyView() {
        super.onDestroyView()
        onCloseCallback = null
    }

    private fun showNativeAd() {
        // The spinner goes and close shows at once, not after the ad has loaded.
        binding.progress.visibility = View.GONE
        binding.close.visibility = View.VISIBLE
        AdManager.getInstance(requireContext())
            .showNativeAd(requireContext(), binding.adContainer, ScreenActionHandler(this, 2))
    }
}
