/*
 * Presents a settings dialog for the measuring unit and the sticking option, both kept in
 * preferences reached through PreferencesHelper. onCreateView inflates the layout, checks that
 * each required view id exists and builds the binding. onViewCreated then reads the stored unit
 * and sticking flag, fills the views and wires the clicks, so the binding must be set before it
 * runs. Choices go out through the optional listener: a unit click passes unitIndex and closes the
 * dialog, while a toggle change saves the flag and passes it on. Closing goes through
 * onDismissRequested, which also re-hides the navigation bars.
 */
package app.ruler.dialog

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import com.zalnovex.arruler.tapemeasure.R
import app.ads.PreferencesHelper
import app.databinding.SettingsRowBinding
import app.ruler.callbacks.BaseDialogFragment
import app.ruler.callbacks.DelegatingListener
import app.ruler.callbacks.OnNavReselectedListener
import app.ruler.callbacks.SdkAdapter
import app.ruler.callbacks.WindowCompat
import app.rating.TouchEffectListener

class SettingsFragment : BaseDialogFragment() {

    /**
     * Assigned only in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SettingsRowBinding

    /**
     * Dismisses without requiring saved state, then hides the navigation bars in two ways. On
     * Android 11 (R) and later it uses the insets controller, and on every version it sets the
     * legacy immersive-sticky flags, so the bars stay hidden after the dialog closes.
     */
    override fun onDismissRequested() {
        dismissAllowingStateLoss()
        val activity = requireActivity()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.hideNavigationBars(OnNavReselectedListener.requireInsetsController(activity), activity)
        }

        SdkAdapter.setUiVisibility(
            activity,
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        )
    }

    /**
     * Optional receiver of the unit and sticking choices; while it is null, clicks still save
     * preferences and dismiss, but nothing is notified.
     */
    var listener: DelegatingListener? = null
    /**
     * Holds the stored unit in the range 0..5, except that 5 becomes -1 once the label has been
     * set.
     */
    private var unitIndex = 0
    /** The unit index under the name the unit cycler uses; -1 stands for yd, so the next step is mm. */
    var clickCount: Int
        get() = unitIndex
        set(value) { unitIndex = value }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the fragment adds the returned root itself.
        val root = inflater.inflate(R.layout.settings_row, container, false)
        // Each lookup below throws a NullPointerException naming the missing resource id when the
        // layout lacks that view, so a layout change that drops or renames an id fails at
        // inflation rather than at first use.
        val iconSettings = root.findViewById<ImageView>(R.id.icon)
        if (iconSettings == null) run {
            val missingId = root.resources.getResourceName(R.id.icon)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val viewSeparator = root.findViewById<ImageView>(R.id.separator)
        if (viewSeparator == null) run {
            val missingId = root.resources.getResourceName(R.id.separator)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }

        val viewRowLabel = root.findViewById<ImageView>(R.id.row_label)
        if (viewRowLabel == null) run {
            val missingId = root.resources.getResourceName(R.id.row_label)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }

        // The layout root must be a RelativeLayout; any other root type fails this cast with a
        // ClassCastException.
        val rowRoot = root as RelativeLayout
        val iconSettings2 = root.findViewById<View>(R.id.icon2)
        if (iconSettings2 == null) run {
            val missingId = root.resources.getResourceName(R.id.icon2)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val closeIcon = root.findViewById<ImageView>(R.id.thumbnail)
        if (closeIcon == null) run {
            val missingId = root.resources.getResourceName(R.id.thumbnail)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val stickingButton = root.findViewById<View>(R.id.btnSticking)
        if (stickingButton == null) run {
            val missingId = root.resources.getResourceName(R.id.btnSticking)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val unitButton = root.findViewById<View>(R.id.btnUnit)
        if (unitButton == null) run {
            val missingId = root.resources.getResourceName(R.id.btnUnit)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }

        val toggleSelection = root.findViewById<Switch>(R.id.selection_toggle)
        if (toggleSelection == null) run {
            val missingId = root.resources.getResourceName(R.id.selection_toggle)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }

        val toggleLabel2 = root.findViewById<TextView>(R.id.toggleLabel2)
        if (toggleLabel2 == null) run {
            val missingId = root.resources.getResourceName(R.id.toggleLabel2)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val rowLabel2TextView = root.findViewById<TextView>(R.id.rowLabel2)
        if (rowLabel2TextView == null) run {
            val missingId = root.resources.getResourceName(R.id.rowLabel2)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val rowTitle = root.findViewById<TextView>(R.id.row_title)
        if (rowTitle == null) run {
            val missingId = root.resources.getResourceName(R.id.row_title)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val unitLabel = root.findViewById<TextView>(R.id.unit_label)
        if (unitLabel == null) run {
            val missingId = root.resources.getResourceName(R.id.unit_label)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        // Only these seven views go into the binding; the lookups for the other ids only check
        // that those views exist.
        binding = SettingsRowBinding(
            rowRoot,
            iconSettings2,
            closeIcon,
            stickingButton,
            unitButton,
            toggleSelection,
            unitLabel,
        )
        return rowRoot
    }

    /**
     * Lets a tap outside the dialog cancel it; when the fragment is not shown as a dialog, dialog
     * is null and the ?. call does nothing.
     */
    override fun onStart() {
        super.onStart()
        try {
            dialog?.setCanceledOnTouchOutside(true)
        } catch (exception: Exception) {
            try {
                exception.printStackTrace()
                Log.e("Error", "handleException", exception)
            } catch (exception_copy: Exception) {
                val msg = exception_copy.message
                if (msg != null)
                    Log.e("Error Exception", msg)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = requireActivity()
        // Hides the bars the same way as onDismissRequested, but when the view appears, so the
        // dialog opens in immersive mode; here the flags are written to the decor view directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.hideNavigationBars(OnNavReselectedListener.requireInsetsController(activity), activity)
        }
        activity.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

        // Falls back to 0 (mm) when no unit has been stored.
        unitIndex = PreferencesHelper.getPreferences(requireContext()).getInt(
            "CURRENT_UNIT", 0
        )

        // Any stored value outside 0..5 is reset and written back; for example, a stored 7 becomes
        // 0 and is shown as mm.
        if (unitIndex > 5 || unitIndex < 0) {
            PreferencesHelper.setCurrentUnit(0, requireContext())
            unitIndex = 0
        }
        when (unitIndex) {
            0 -> {
                binding.rowLabel.text = "mm"
            }

            1 -> {
                binding.rowLabel.text = "cm"
            }

            2 -> {
                binding.rowLabel.text = "m"
            }

            3 -> {
                binding.rowLabel.text = "in"
            }

            4 -> {
                binding.rowLabel.text = "ft"
            }

            5 -> {
                binding.rowLabel.text = "yd"
            }
        }
        // After this step, a unit click reports -1 for yd instead of 5.
        if (unitIndex == 5) {
            unitIndex = -1
        }
        val settings = PreferencesHelper.getPreferences(requireContext())
        // Sticking defaults to on when it has never been saved.
        val enabled = settings.getBoolean(
            "SETTINGS_STICKING", true
        )

        // Set before the change listener is attached below, so loading the saved state neither
        // rewrites the preference nor calls the listener.
        binding.toggle.isChecked = enabled

        binding.icon.setOnClickListener { onDismissRequested() }

        binding.separator.setOnTouchListener(TouchEffectListener(0))
        binding.separator.isClickable = true
        binding.rowBackground.setOnTouchListener(TouchEffectListener(0))
        binding.rowBackground.isClickable = true

        // Reports whatever index onViewCreated loaded or clickCount last set, including -1 for yd,
        // and then closes the dialog.
        binding.separator.setOnClickListener {
            if (listener != null) {
                listener!!.OnUnit(unitIndex)
            }
            onDismissRequested()
        }
        // Saves first and then notifies, so the listener can already read the new value from
        // preferences.
        binding.toggle.setOnCheckedChangeListener { _, isChecked ->
            PreferencesHelper.setStickyEnabled(
                isChecked, requireContext()
            )
            if (listener != null) {
                listener!!.OnStickyToggle(isChecked)
            }
        }
        // Tapping anywhere on the row flips the switch, which fires the change listener above, so
        // the row and the switch share one save-and-notify path.
        binding.rowBackground.setOnClickListener {
            binding.toggle.isChecked = !binding.toggle.isChecked
        }
    }

}
