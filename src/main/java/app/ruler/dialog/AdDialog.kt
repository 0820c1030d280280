package app.ruler.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.StatusBinding
import app.ruler.callbacks.BackPressCallback
import app.ruler.callbacks.BaseDialogFragment
import app.ruler.callbacks.DispatchClickListener
import app.ruler.callbacks.MultiActionClickListener
import app.ruler.callbacks.MultiClickListener

/**
 * Exit dialog shown by the back key on Home: the exit action closes the screen named by the
 * callback, the stay and close actions only close the dialog. Its frame holds the ad slot.
 */
class AdDialog : BaseDialogFragment() {

    lateinit var binding: StatusBinding

    private var backPressCallback: BackPressCallback? = null
    /**
     * Null until setCallback; the exit action reads it to find the screen to close.
     */
    val callback get() = backPressCallback

    fun setCallback(callback: BackPressCallback) {
        backPressCallback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = StatusBinding.inflate(inflater, container, false)
        // The container is the root, so the ad slot frame is part of the dialog view.
        return binding.container
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The kind numbers pick each listener's action for this dialog; change a listener and its
        // kind together.
        binding.primaryText.setOnClickListener(MultiActionClickListener(this, 5))
        binding.secondaryText.setOnClickListener(DispatchClickListener(this, 3))
        binding.statusIcon.setOnClickListener(MultiClickListener(this, 6))
    }
}
