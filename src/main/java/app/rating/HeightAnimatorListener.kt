/*
 * Drives a view's height from an Int ValueAnimator and makes the view visible on the first
 * positive frame.
 */
package app.rating

import android.animation.ValueAnimator
import android.view.View
import kotlin.jvm.internal.Ref

class HeightAnimatorListener(
    @JvmField val inProcess: Ref.BooleanRef,
    @JvmField val view: View
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The shared flag makes the view visible only once until the caller resets the flag.
        // requestLayout is needed to apply the height change made on the params.
        if (animator.animatedValue as Int > 0 && !inProcess.element) {
            inProcess.element = true
            view.visibility = View.VISIBLE
        }
        view.layoutParams.height = animator.animatedValue as Int
        view.requestLayout()
    }
}
