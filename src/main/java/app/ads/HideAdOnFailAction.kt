package app.ads

import android.view.View
import android.widget.FrameLayout

/** A native slot whose ad could not be loaded: the slot is hidden, then its owner is told. */
class HideAdOnFailAction(
    private val container: FrameLayout,
    private val onFailed: () -> Any?
) : () -> Unit {
    override fun invoke() {
        // Hidden before onFailed runs, so the owner already finds the slot gone.
        container.visibility = View.GONE
        onFailed()
    }
}
