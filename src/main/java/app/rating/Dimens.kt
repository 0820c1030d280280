/*
 * Converts dp to pixels using the system display metrics, which are captured once when the object
 * is first used.
 */
package app.rating

import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue

object Dimens {
    @JvmField
    val metrics: DisplayMetrics = Resources.getSystem().displayMetrics

    object Units {
        @JvmStatic
        fun dpToPixelsX(dp: Float): Float {
            // Uses the physical x density, so 10 dp at 320 xdpi gives 20 px. dpToPx instead uses
            // the logical density and truncates, so 27.5 becomes 27.
            return metrics.xdpi / 160 * dp
        }

        @JvmStatic
        fun dpToPixelsY(dp: Float): Float {
            return metrics.ydpi / 160 * dp
        }

        @JvmStatic
        fun dpToPx(dp: Float): Int {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics).toInt()
        }
    }
}
