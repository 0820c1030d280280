/*
 * Shows a rename dialog for a capture file. The file path and current name come from the
 * arguments, the name goes into an edit field with the cursor at its end, and NameTextWatcher
 * reports each edit to the listener set through setRenameListener. The dialog hides the host's
 * navigation bars both when its view is created and when it closes, and touching outside cannot
 * cancel it. Clicks on the root, bg and cancel views go to dispatcher classes that receive this
 * fragment.
 */
package app.ruler.dialog

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.FragmentRenameBinding
import app.ruler.callbacks.ActionClickDispatcher
import app.ruler.callbacks.ActionClickListener3
import app.ruler.callbacks.BaseDialogFragment
import app.ruler.callbacks.ClickDispatcher
import app.ruler.callbacks.OnNavReselectedListener
import app.ruler.callbacks.WindowCompat
import com.zalnovex.arruler.tapemeasure.R
import com.zalnovex.arruler.tapemeasure.ui.ShowCaptureActivity
import viewbinding.ViewFinder
import files.FileNames
import java.io.File

class RenameDialogFragment : BaseDialogFragment() {
    lateinit var binding: FragmentRenameBinding
    /**
     * NameTextWatcher reads this after every edit. While it is null, edits are not reported.
     */
    var renameListener: ShowCaptureActivity.NameChangeListener? = null
    /**
     * filePath and currentName are filled from the arguments in onViewCreated, and baseName is
     * derived from filePath's File by FileNames.baseName.
     */
    var filePath = ""
    var baseName = ""
    var currentName = ""

    /** The capture screen's name for its [ShowCaptureActivity.NameChangeListener]. */
    interface RenameListener : ShowCaptureActivity.NameChangeListener

    /**
     * Accepts only a RenameListener, even though the field holds any NameChangeListener.
     */
    fun setRenameListener(listener: RenameListener) {
        renameListener = listener
    }

    @Suppress("DEPRECATION")
    override fun onCloseDialog() {
        dismissAllowingStateLoss()
        @Suppress("DEPRECATION")
        val activity = requireActivity()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowInsetsController =
                OnNavReselectedListener.requireInsetsController(activity)

            WindowCompat.hideNavigationBars(windowInsetsController, activity)
        }
        activity.window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    /**
     * Uses the same fixed-order lookup, throwing NullPointerException with the resource name of
     * the first missing view. ivDelete and ok must exist, although the binding stores only bg,
     * cancel, editText and tvErr.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val itemView = inflater.inflate(R.layout.fragment_rename, container, false)
        val bg = ViewFinder.find<FrameLayout?>(R.id.bg, itemView)
        if (bg != null) {
            val cancel = ViewFinder.find<TextView?>(R.id.cancel, itemView)
            if (cancel != null) {
                val editText = ViewFinder.find<EditText?>(R.id.editText, itemView)
                if (editText != null) {
                    val ivDelete = ViewFinder.find<ImageView?>(R.id.ivDelete, itemView)
                    if (ivDelete != null) {
                        val ok = ViewFinder.find<TextView?>(R.id.ok, itemView)
                        if (ok != null) {
                            val tvErr = ViewFinder.find<TextView?>(R.id.tvErr, itemView)
                            if (tvErr != null) {
                                binding = FragmentRenameBinding(
                                    itemView as ConstraintLayout, bg, cancel,
                                    editText, tvErr
                                )
                                return binding.root
                            } else {
                                val resourceName = itemView.resources.getResourceName(R.id.tvErr)
                                throw NullPointerException("Missing required view with ID: $resourceName")
                            }
                        } else {
                            val resourceName = itemView.resources.getResourceName(R.id.ok)
                            throw NullPointerException("Missing required view with ID: $resourceName")
                        }
                    } else {
                        val resourceName = itemView.resources.getResourceName(R.id.ivDelete)
                        throw NullPointerException("Missing required view with ID: $resourceName")
                    }
                } else {
                    val resourceName = itemView.resources.getResourceName(R.id.editText)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
            } else {
                val resourceName = itemView.resources.getResourceName(R.id.cancel)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
        } else {
            val resourceName = itemView.resources.getResourceName(R.id.bg)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    /**
     * getDialog can be null, for example when the fragment is not shown as a dialog, which is why
     * it is checked first. Failures are logged and swallowed, and if logging the stack trace
     * fails, only the message is logged.
     */
    override fun onStart() {
        super.onStart()
        try {
            if (dialog != null) {
                dialog!!.setCanceledOnTouchOutside(false)
            }
        } catch (e: Exception) {
            try {
                e.printStackTrace()
                Log.e("Error", "handleException", e)
            } catch (ex: Exception) {
                val message = ex.message
                if (message != null) {
                    Log.e("Error Exception", message)
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity()
        // Applies the same navigation-bar hiding as onCloseDialog as soon as the view exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowInsetsController =
                OnNavReselectedListener.requireInsetsController(activity)

            WindowCompat.hideNavigationBars(windowInsetsController, activity)
        }
        activity.window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        // Arguments are optional. Without them, the path and names keep their empty defaults and
        // the field stays blank.
        if (arguments != null) {
            filePath = requireArguments().getString("KEY_PATH_FILE").toString()
            currentName = requireArguments().getString("KEY_CURRENT_NAME").toString()
            baseName = FileNames.baseName(File(filePath))
            binding.editText.setText(currentName)
            binding.editText.requestFocus()
            // Places the cursor at the end. For a current name of length 6, the selection index is
            // 6, just after the last character.
            binding.editText.setSelection(currentName.length)
        }
        binding.root.setOnClickListener(ClickDispatcher(this, 4))
        binding.bg.setOnClickListener(ActionClickDispatcher(this, 7))
        binding.cancel.setOnClickListener(ActionClickListener3(this, 6))
        // The watcher is added after setText, so putting the initial name into the field is not
        // reported as an edit.
        binding.editText.addTextChangedListener(NameTextWatcher(this))
    }
}
