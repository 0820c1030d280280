package app.measure.menu

import app.notifications.AnalyticsTracker
import app.rating.DebouncedClickListener

/**
 * Debounced shortcut that logs a quick-rectangle click and opens the tool list item at index 2.
 */
class QuickRectangleAction(val f:MeasureListFragment) : DebouncedClickListener() {
    override fun onDebouncedClick() {
        val context=f.requireContext()
        AnalyticsTracker.getInstance(context).logEvent("android_click_quick_rectangle")
        f.onItemClicked(2)
    }
}
