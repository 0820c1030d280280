/*
 * Shows an info dialog about a limited tool trial, whose text depends on a count read from remote
 * config. onCreateView checks that each required view exists and builds the binding. onViewCreated
 * hides the system bars, fetches the count, writes either a fixed message or a formatted one with
 * the number styled, and wires three click targets. A tap outside does not close the dialog, and
 * onDismissRequested is left empty. The thumbnail click calls the optional listener's onConfirm
 * before dismissing.
 */
package app.ruler.dialog

import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalnovex.arruler.tapemeasure.R
import app.ads.RemoteConfig
import app.databinding.InfoCardBinding
import app.ruler.callbacks.BaseDialogFragment
import app.ruler.callbacks.LanguageUnitClickListener
import app.ruler.callbacks.ManualUnitClickListener
import app.ruler.callbacks.OnNavReselectedListener
import app.ruler.callbacks.SdkAdapter
import app.ruler.callbacks.WindowCompat

class ToolTutorialDialog : BaseDialogFragment() {

    /**
     * Callbacks for the dialog's actions; in this file only onConfirm is called directly, from the
     * thumbnail click.
     */
    public interface PremiumActionListener {
        fun onConfirm()
        fun onLearnMore()
        fun onCancel()
    }

    /**
     * Set in onCreateView and read in onViewCreated, which must therefore run after it.
     */
    private lateinit var binding: InfoCardBinding

    /**
     * Does nothing, so a call to onDismissRequested leaves this dialog open.
     */
    override fun onDismissRequested() {
    }

    /**
     * Nullable; when it is unset, the thumbnail click still dismisses the dialog.
     */
    var listener: PremiumActionListener? = null



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every lookup below throws a NullPointerException naming the resource id of any required
        // view that the layout lacks.
        val root = inflater.inflate(R.layout.info_card, container, false)
        val primaryTextView = root.findViewById<TextView>(R.id.primaryText)
        if (primaryTextView == null) run {
            val missingId = root.resources.getResourceName(R.id.primaryText)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val thumbIcon = root.findViewById<ImageView>(R.id.thumbnail)
        if (thumbIcon == null) run {
            val missingId = root.resources.getResourceName(R.id.thumbnail)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val secondaryTextView = root.findViewById<TextView>(R.id.secondaryText)
        if (secondaryTextView == null) run {
            val missingId = root.resources.getResourceName(R.id.secondaryText)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }

        // imageView3 and imageView4 must exist in the layout but are not passed into the binding.
        val imageView3 = root.findViewById<ImageView>(R.id.imageView3)
        if (imageView3 == null) run {
            val missingId = root.resources.getResourceName(R.id.imageView3)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }

        val imageView4 = root.findViewById<ImageView>(R.id.imageView4)
        if (imageView4 == null) run {
            val missingId = root.resources.getResourceName(R.id.imageView4)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }

        val detailTextView = root.findViewById<TextView>(R.id.detailText)
        if (detailTextView == null) run {
            val missingId = root.resources.getResourceName(R.id.detailText)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val captionTextView = root.findViewById<TextView>(R.id.captionText)
        if (captionTextView == null) run {
            val missingId = root.resources.getResourceName(R.id.captionText)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        // The root must be a ConstraintLayout; any other root type fails this cast with a
        // ClassCastException.
        val layout = root as ConstraintLayout
        binding = InfoCardBinding(
            thumbIcon,
            primaryTextView,
            secondaryTextView,
            detailTextView,
            layout
        )
        return layout
    }

    override fun onStart() {
        super.onStart()
        try {
            // Set to false, so a tap outside does not cancel this dialog, unlike the settings
            // dialog.
            dialog?.setCanceledOnTouchOutside(false)
        } catch (exception: Exception) {
            try {
                exception.printStackTrace()
                Log.e("Error", "handleException", exception)
            } catch (exception_copy: Exception) {
                val msg = exception_copy.message
                if (msg != null) Log.e("Error Exception", msg)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.hideNavigationBars(OnNavReselectedListener.requireInsetsController(activity), activity)
        }
        SdkAdapter.setUiVisibility(
            activity,
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        )

        // Creates the shared RemoteConfig instance on first use, so the !! below finds an
        // instance.
        if (RemoteConfig.instance == null)
            RemoteConfig.instance = RemoteConfig()

        val remoteConfig = RemoteConfig.instance!!.getConfig()
        val attemptCount = remoteConfig.getValue("android_try_tool_max")
        // The remote value is read as a Long; exactly 1 selects the fixed message, and any other
        // value selects the formatted template.
        val count = attemptCount.asLong()

        if(count == 1L) {
            binding.detailText.text = getString(R.string.try_to_get_normal_use)
        } else {
            val rawMessage = getString(R.string.try_to_get_title)
            // The template is formatted with count as its argument.
            val formattedTemplate = SdkAdapter.formatArgs(rawMessage, "format(...)", 1, arrayOf<Any>(count))

            // Finds where the number's digits first appear in the formatted text. For example, for
            // count 12 found at index 10, each span below covers 10 until 11, so only the "1" is
            // styled.
            val targetIndex = formattedTemplate.indexOf(count.toString())
            val span = SpannableString(formattedTemplate)

            // Only the first character of the number is highlighted
            val blueRange = targetIndex..targetIndex + 1
            // setSpan treats its end as exclusive, so passing endInclusive (start + 1) gives a
            // span exactly one character long.
            span.setSpan(
                ForegroundColorSpan(Color.parseColor("#1B73F6")),
                blueRange.start,
                blueRange.endInclusive,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The true flag makes 14 a size in density-independent pixels rather than raw pixels.
            span.setSpan(
                AbsoluteSizeSpan(14, true),
                blueRange.start,
                blueRange.endInclusive,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // All three spans share the same range, so colour, size and bold always apply together
            // to the same character.
            span.setSpan(
                StyleSpan(Typeface.BOLD),
                blueRange.start,
                blueRange.endInclusive,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Assigning the SpannableString keeps its spans in the TextView.
            binding.detailText.text = span
        }

        // Each action notifies listener (if one is set) and then dismisses the dialog. Learn more
        // uses LanguageUnitClickListener 4 (callback first, like later); ClickDispatcher 7 would
        // dismiss first.
        binding.thumbnail.setOnClickListener {
            // The listener is told before the dialog is dismissed; with no listener set, the
            // dialog still closes.
            listener?.onConfirm()
            dismissAllowingStateLoss()
        }

        binding.secondaryText.setOnClickListener(LanguageUnitClickListener(this, 4))

        binding.primaryText.setOnClickListener(ManualUnitClickListener(this, 3))
    }

}
