/*
 * Shows the view when an animation starts and sets it to GONE when the animation ends, which suits
 * exit animations. Repeats change nothing.
 */
package app.rating

import android.view.View
import android.view.animation.Animation

class VisibilityAnimationListener(@JvmField val view: View) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
        view.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animation) {
        view.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation) {

    }
}
