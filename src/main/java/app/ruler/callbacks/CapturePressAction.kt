/*
 * Handles the capture button on the AR ruler screen. It reads the ruler surface's anchors and its
 * completion flag, then either shows a notice or marks the surface for redraw and schedules the
 * next step. Both branches use one lazily built AnalyticsTracker singleton, created from the
 * application context on first use and reused after that.
 */
package app.ruler.callbacks

import android.os.Handler
import android.widget.Toast
import com.zalnovex.arruler.tapemeasure.R
import com.zalnovex.arruler.tapemeasure.ui.ArRulerActivity
import com.google.firebase.analytics.FirebaseAnalytics
import app.rating.DebouncedClickListener
import app.notifications.AnalyticsTracker

/** Capture click: proceeds when a measurement is complete, otherwise shows a notice; both outcomes are logged. */
class CapturePressAction(val activity: ArRulerActivity) : DebouncedClickListener() {
    override fun onDebouncedClick() {
        val view = activity.binding.rulerSurface
        val anchors = view.anchors
        // A null anchor list, an empty one, or an unfinished measurement each count as a failure,
        // so capture needs at least one anchor and a complete measurement.
        if (anchors.isNullOrEmpty() || !view.isMeasureComplete) {
            Toast.makeText(activity, activity.getString(R.string.notice_no_measuring), Toast.LENGTH_SHORT).show()
            if (AnalyticsTracker.instance == null) {
                val tracker = AnalyticsTracker()
                if (tracker.firebaseAnalytics == null) {
                    tracker.firebaseAnalytics = FirebaseAnalytics.getInstance(activity.applicationContext)
                }
                AnalyticsTracker.instance = tracker
            }
            AnalyticsTracker.instance!!.logEvent("android_click_capture_fail")
        } else {
            // The redraw flag is set first, and ActionRunnable2 with kind 1 runs 60 ms later on
            // this thread's looper, so the flag is already set when it runs.
            view.pendingRedraw = true
            if (AnalyticsTracker.instance == null) {
                val tracker = AnalyticsTracker()
                if (tracker.firebaseAnalytics == null) {
                    tracker.firebaseAnalytics = FirebaseAnalytics.getInstance(activity.applicationContext)
                }
                AnalyticsTracker.instance = tracker
            }
            AnalyticsTracker.instance!!.logEvent("android_click_capture_success")
            Handler().postDelayed(ActionRunnable2(this, 1), 60L)
        }
    }
}
