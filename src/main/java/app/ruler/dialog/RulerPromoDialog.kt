package app.ruler.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.DrawerBinding
import app.ruler.callbacks.ActionClickListener2
import app.ruler.callbacks.BaseDialogFragment
import app.ruler.callbacks.DispatchClickListener
import app.ruler.callbacks.HomeToolLauncher
import app.ruler.callbacks.MixedActionClickListener
import app.ruler.callbacks.MultiActionClickListener
import app.ruler.callbacks.MultiClickListener

/**
 * Tool choice shown from Home: AR ruler (1), line ruler (2), protractor (3) and bubble level (4).
 * Each panel hands its choice to the callback and closes the dialog; the image closes it alone.
 */
class RulerPromoDialog : BaseDialogFragment() {

    lateinit var binding: DrawerBinding

    /**
     * Null until the host sets it; the panels hand their tool choice to it.
     */
    var callback: HomeToolLauncher? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DrawerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each panel's listener class and kind together select one tool; change them as a pair.
        binding.leftPanel.setOnClickListener(MultiClickListener(this, 5))
        binding.centerPanel.setOnClickListener(DispatchClickListener(this, 2))
        binding.rightPanel.setOnClickListener(MultiActionClickListener(this, 4))
        binding.bottomPanel.setOnClickListener(MixedActionClickListener(this, 4))
        // Closes the dialog without a tool choice.
        binding.imageView.setOnClickListener(ActionClickListener2(this, 2))
    }
}
