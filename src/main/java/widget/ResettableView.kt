package widget

/** A view that MultiActionClickListener 2 puts back to its initial state. */
interface ResettableView {
    /**
     * This may be called again while the view is already in its initial state.
     */
    fun reset()
}
