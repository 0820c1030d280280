package app.ruler.callbacks

/** Receives the choices made in the AR quick settings dialog (unit and snapping). */
interface DelegatingListener {
    /** The unit index shown in the dialog when the unit row was tapped (yd is reported as -1). */
    fun OnUnit(unitIndex: Int)
    /**
     * The new snapping state; true makes the ruler surface stick to points.
     */
    fun OnStickyToggle(checked: Boolean)
    /** 6 when snapping was turned on, 7 when it was turned off. */
    fun onSettingChanged(code: Int)
    /** The unit index newly chosen in the dialog, 0..5 for mm..yd. */
    fun applyRulerSettings(unitIndex: Int)
}
