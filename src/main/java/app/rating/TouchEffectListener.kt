/*
 * Touch listener whose behaviour is fixed by mode: 0 draws a ripple, 1 hands the event to another
 * call, and any other value takes focus.
 */
package app.rating

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.RippleDrawable
import android.view.MotionEvent
import android.view.View

class TouchEffectListener(@JvmField val mode: Int) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (mode) {
            0 -> {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // Every press builds a new ripple, masked by the view's background and started
                    // at the touch point. Returning false leaves click handling to the view.
                    view.foreground = RippleDrawable(
                        ColorStateList.valueOf(Color.parseColor("#EFAA1D")),
                        null,
                        view.background
                    )
                    view.foreground.setHotspot(event.x, event.y)
                }
                return false
            }

            1 -> {
                // That call's result is returned as whether the event was consumed.
                return com.applovin.impl.adview.b_2.c(view, event)
            }

            else -> {
                if (!view.hasFocus()) {
                    view.requestFocus()
                }
                return false
            }
        }
    }
}
