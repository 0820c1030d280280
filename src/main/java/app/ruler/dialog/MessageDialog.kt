package app.ruler.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.MessageDialogBinding
import app.ruler.callbacks.ActionClickListener
import app.ruler.callbacks.ActionClickListener3
import app.ruler.callbacks.BaseDialogFragment
import app.ruler.callbacks.ClickDispatcher

/**
 * Yes/no question dialog. Its texts come from the arguments: KEY_TITLE_POPUP (the question),
 * KEY_ACTION_POSITIVE (the positive button) and KEY_DELETE_IMG ("delete" shows the delete image).
 * The positive button calls listener.onDismiss, the negative one onResult(false) and the close
 * button onResult(true); each then closes the dialog.
 */
class MessageDialog : BaseDialogFragment() {

    interface ConfirmListener {
        fun onResult(isConfirmed: Boolean)
        fun onDismiss()
    }

    lateinit var binding: MessageDialogBinding

    var listener: ConfirmListener? = null
    val callback get() = listener

    /**
     * Both setters write the same field; whichever is called last wins.
     */
    fun setConfirmListener(confirmListener: ConfirmListener) {
        listener = confirmListener
    }

    fun setOnDismissBack(confirmListener: ConfirmListener) {
        listener = confirmListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MessageDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Touching outside does not cancel, so the dialog closes only through its buttons or the
        // back key.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        // A missing title shows empty text; a missing positive label keeps the layout's own text.
        binding.title.text = args?.getString("KEY_TITLE_POPUP", "")
        args?.getString("KEY_ACTION_POSITIVE")?.let { binding.btnPositive.text = it }
        // Only the exact value "delete" shows the image; a missing argument hides it.
        binding.image.visibility = if (args?.getString("KEY_DELETE_IMG") == "delete") View.VISIBLE else View.GONE
        // Listener classes and kinds must stay paired; each pair selects one of the three actions.
        binding.btnPositive.setOnClickListener(ActionClickListener(this, 4))
        binding.btnNegative.setOnClickListener(ActionClickListener3(this, 7))
        binding.btnClose.setOnClickListener(ClickDispatcher(this, 5))
    }
}
