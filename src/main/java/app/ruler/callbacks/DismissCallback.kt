package app.ruler.callbacks

/** Told when a dialog is closed through its close action. */
interface DismissCallback {
    /**
     * Nothing is passed in, so implementations act from their own state.
     */
    fun onDismiss()
}
