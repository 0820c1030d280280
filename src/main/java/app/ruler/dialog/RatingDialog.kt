/*
 * A rating dialog fragment built on FeedbackFormBinding. It cannot be cancelled by an outside
 * touch and keeps the navigation bar hidden when its view is created and when it is cancelled. The
 * chosen value lives in rating, which RatingBarListener writes on each change while also updating
 * the images, comment field and subtitle. Taps on the title and subtitle are routed to
 * ClickDispatcher and ActionClickDispatcher with this fragment. RatingCallback declares the two
 * outcomes a host can receive through ratingCallback.
 */
package app.ruler.dialog

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.FeedbackFormBinding
import app.ruler.callbacks.ActionClickDispatcher
import app.ruler.callbacks.BaseDialogFragment
import app.ruler.callbacks.ClickDispatcher
import app.ruler.callbacks.OnNavReselectedListener
import app.ruler.callbacks.WindowCompat
import app.ruler.callbacks.SdkAdapter

class RatingDialog : BaseDialogFragment() {

    /**
     * Implemented by a host and held in ratingCallback. Nothing in this class invokes it.
     */
    interface RatingCallback {
        fun onRatingPicked(rating: Float)
        fun onReviewLater()
    }

    /**
     * Unlike ConfirmDialog, cancelling here notifies no callback. It only dismisses and re-hides
     * the bars.
     */
    override fun onCancel() {
        dismissAllowingStateLoss()

        val activity = requireActivity()
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            WindowCompat.hideNavigationBars(OnNavReselectedListener.requireInsetsController(activity), activity)
        }
        SdkAdapter.setUiVisibility(activity, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    /**
     * Set in onCreateView. RatingBarListener reads it on every change.
     */
    lateinit var binding: FeedbackFormBinding

    var ratingCallback: RatingCallback? = null

    /**
     * Stays 0f until the bar first reports a change; after that it holds the bar's latest value,
     * for example 3.5f.
     */
    var rating: Float = 0f

    public override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FeedbackFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The same guarded setup as ConfirmDialog. It only runs when a dialog exists, and logging
        // failures fall back to the message.
        try {
            if (dialog != null) run {
                dialog!!.setCanceledOnTouchOutside(false)
            }
        } catch (e: Exception) {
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

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = requireActivity()
        // The bars are hidden here and again in onCancel, so they are hidden both while the dialog
        // opens and after it closes.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            WindowCompat.hideNavigationBars(OnNavReselectedListener.requireInsetsController(activity), activity)
        }
        SdkAdapter.setUiVisibility(activity, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)

        // The listener is given this fragment so it can write rating and reach binding.
        binding.ratingBar.onRatingBarChangeListener = RatingBarListener(this)
        // The title gets code 6 and the subtitle gets code 9. The handlers receive these along
        // with the fragment.
        binding.title.setOnClickListener(ClickDispatcher(this, 6))
        binding.subtitle.setOnClickListener(ActionClickDispatcher(this, 9))
    }

}
