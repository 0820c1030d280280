/*
 * Counts down a flash-sale deadline in one-second ticks, writes the remaining time into a TextView
 * and, on expiry, closes the sale dialog and its host activity.
 */
package app.ruler.dialog

import android.os.CountDownTimer
import android.widget.TextView
import com.zalnovex.arruler.tapemeasure.ui.ArRulerActivity

class FlashSaleTimer(
    millisInFuture: Long,
    private val txtCountDownTime: TextView,
    private val flashSaleFragment: FlashSaleFragment
) : CountDownTimer(millisInFuture, 1000) {
    /**
     * Splits the remaining milliseconds into fields: 3,725,000 ms gives 1 h, 2 min and 5 s, shown
     * as 01:02:05, and hours wrap at 24.
     */
    override fun onTick(millisUntilFinished: Long) {
        val seconds = millisUntilFinished / 1000 % 60
        val minutes = millisUntilFinished / (1000 * 60) % 60
        val hours = millisUntilFinished / (1000 * 60 * 60) % 24
        val text = if (hours == 0L) {
            String.format("00:%02d:%02d", minutes, seconds) // Format as mm:ss when hour is zero
        } else {
            String.format("%02d:%02d:%02d", hours, minutes, seconds) // Format as hh:mm:ss
        }
        txtCountDownTime.text = text
    }

    override fun onFinish() {
        // Acts only while the fragment is attached, and any exception from finishing or dismissing
        // is swallowed.
        try {
           if (flashSaleFragment.isAdded){
               flashSaleFragment.listener?.let { (it.target as ArRulerActivity).finish() }
               flashSaleFragment.dismissAllowingStateLoss()
           }
        }catch (e:Exception){}
    }

}
