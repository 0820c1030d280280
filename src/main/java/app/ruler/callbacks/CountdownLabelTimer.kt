/*
 * Drives a countdown label on the home screen that updates once a second. Each tick formats the
 * remaining time as hours, minutes and seconds, and the finish step hides the caption panel and
 * shows the toolbar. Both steps do nothing once the activity is finishing.
 */
package app.ruler.callbacks

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import com.zalnovex.arruler.tapemeasure.ui.HomeActivity

/** Shows the remaining time in [timerView] every second and swaps the countdown for the promo view when done. */
class CountdownLabelTimer(
    millis: Long,
    private val activity: HomeActivity,
    private val timerView: TextView,
) : CountDownTimer(millis, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        if (!activity.isFinishing) {
            // Example: 3725000 ms left gives 3725 s, so seconds 5, minutes 2 and hours 1, shown as
            // 01:02:05; hours wrap at 24, so whole days are dropped.
            val totalSeconds = millisUntilFinished / 1000
            val seconds = totalSeconds % 60
            val minutes = (millisUntilFinished / 60000) % 60
            val hours = (millisUntilFinished / 3600000) % 24
            val text = if (hours == 0L) {
                java.lang.String.format("00:%02d:%02d", minutes, seconds)
            } else {
                java.lang.String.format("%02d:%02d:%02d", hours, minutes, seconds)
            }
            timerView.text = text
        }
    }

    override fun onFinish() {
        if (!activity.isFinishing) {
            val binding = activity.binding
            binding.searchPanel.captionPanel.container.visibility = View.GONE
            binding.searchPanel.toolbar.container.visibility = View.VISIBLE
        }
    }
}
