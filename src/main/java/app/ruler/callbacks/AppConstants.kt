package app.ruler.callbacks

import app.ruler.model.ToolItem

/**
 * Process-wide mutable state that resets whenever the process restarts.
 */
object AppConstants {
    var firstLaunch = true
    var purchaseList = ArrayList<ToolItem>()
    var language = "en"
    const val yearlyProductId: String = "com.arruler.cam.measure.yearly"
    const val yearlySaleProductId: String = "com.arruler.cam.measure.yearlysale"
    const val monthlyProductId: String = "com.arruler.cam.measure.monthly"
    const val weeklyProductId: String = "com.arruler.cam.measure.weekly"
    const val lifetimeProductId: String = "com.arruler.cam.measure.lifetime"
    /**
     * 60 minutes in milliseconds: 60 × 60 × 1000 = 3,600,000.
     */
    var adIntervalMs = 60L * 60 * 1000
    /**
     * 30 minutes: 1,800,000 ms.
     */
    var adShortIntervalMs = 30L * 60 * 1000
    const val DEFAULT_LANGUAGE = "en"
    /** ARRulerApp reads it only to make sure this object is initialised. */
    var onClickSplash = false
    /** The unit last tapped on the first unit screen: its index there (m = 0) and its name. */
    var INITIAL_INDEX = 0
    var INITIAL_UNIT_NAME = "m"
    var ListPurchare by ::purchaseList
    val isFirstLaunch get() = firstLaunch
    /** The flash-sale window in ms (the remote duration, see adIntervalMs). */
    var flashSaleDuration by ::adIntervalMs
    /** When the flash-sale notification fires, in ms after the sale starts (see adShortIntervalMs). */
    var flashSalePushTime by ::adShortIntervalMs
    /** The tools by mode index, as in purchaseList. */
    val modes get() = purchaseList
    val angleP get() = adIntervalMs
}
