package app.ruler.callbacks

import android.view.View
import com.zalnovex.arruler.tapemeasure.ui.ShowCaptureActivity

/**
 * Kind 1 is the share button of ShowCaptureActivity: it sends the capture through the
 * FileProvider. Target must be a ShowCaptureActivity for that kind.
 */
class ActionClick(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // Any other kind does nothing; the cast throws ClassCastException when target is not a
            // ShowCaptureActivity.
            1 -> ShowCaptureActivity.handleShareOrDownload(target as ShowCaptureActivity, ShowCaptureActivity.ACTION_SHARE)
        }
    }
}
