/*
 * Drives a property animation frame by frame, writing each animated value either as alpha onto up
 * to three views of a Closeable target or as a layout height onto a View.
 */
package app.animation

import android.animation.ValueAnimator
import android.view.View

// Types 0 and 1 fade the target's views; any other type animates the target view's height.
class HeightUpdateListener(val target: Any, val type: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (this.type) {
            0 -> {
                (this.target as Closeable).let {
                    val value = animator.animatedValue as Float
                    it.firstView?.alpha = value
                    it.secondView?.alpha = value
                    it.thirdView?.alpha = value
                }
            }
            1 -> {
                (this.target as Closeable).let {
                    val value = animator.animatedValue as Float
                    it.firstView?.alpha = value
                    it.secondView?.alpha = value
                    it.thirdView?.alpha = value
                }
            }
            else -> {
                (this.target as View).let {
                    // The animator must produce Int values for this branch, or this cast fails.
                    it.layoutParams.height = animator.animatedValue as Int
                    // Reaching zero also sets the view to GONE, so it stops taking up space in
                    // layout.
                    if (animator.animatedValue as Int == 0) {
                        it.visibility = View.GONE
                    }
                    // A new height in layoutParams takes effect only after a layout pass is
                    // requested.
                    it.requestLayout()
                }
            }
        }
    }
}
