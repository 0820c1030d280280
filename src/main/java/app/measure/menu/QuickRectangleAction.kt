/*
 * Click handler built on DebouncedClickListener that logs a quick-rectangle analytics event and
 * then asks the fragment to open the item at index 2.
 */
package app.measure.menu

import app.notifications.AnalyticsTracker
import app.rating.DebouncedClickListener

class QuickRectangleAction(val fragment: MeasureListFragment) : DebouncedClickListener() {
    override fun onDebouncedClick() {
        val context=fragment.requireContext()
        AnalyticsTracker.getInstance(context).logEvent("android_click_quick_rectangle")
        fragment.onItemClicked(2)
    }
}
