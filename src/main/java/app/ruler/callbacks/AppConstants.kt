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
}
