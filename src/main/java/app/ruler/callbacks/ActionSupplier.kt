/*
 * Runs one of five actions chosen by kind against target, which is cast to the concrete type that
 * action needs. Kind 0 inflates the ruler screen layout and returns a RulerScreenBinding over its
 * required views. Kinds 1 to 3 set or clear the shared ARRulerApp.isAdShowing flag around ad
 * loading or screen navigation and return Unit. Any other kind returns the InputMethodManager
 * obtained from target as a Context. A kind paired with the wrong target type fails at the cast
 * with ClassCastException.
 */
package app.ruler.callbacks

import android.content.Context
import android.content.Intent
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.AdLoader2
import app.databinding.RulerScreenBinding
import app.measure.menu.MeasureListFragment
import app.rating.incrementAdCounter
import app.view.ViewFinder
import com.zalnovex.arruler.tapemeasure.R
import com.zalnovex.arruler.tapemeasure.application.ARRulerApp
import com.zalnovex.arruler.tapemeasure.ui.BubbleLevelActivity
import com.zalnovex.arruler.tapemeasure.ui.HomeActivity
import com.zalnovex.arruler.tapemeasure.ui.SplashActivity
import com.zalnovex.arruler.tapemeasure.view.CricleView
import com.zalnovex.arruler.tapemeasure.view.HorizontalView
import com.zalnovex.arruler.tapemeasure.view.VerticalView

/**
 * target must match kind: 0 needs BubbleLevelActivity, 1 HomeActivity, 2 SplashActivity, 3
 * MeasureListFragment, and any other value, negatives included, a Context.
 */
class ActionSupplier(val target: Any, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val activity = target as BubbleLevelActivity
                val inflater = activity.layoutInflater
                // Inflated with a null parent and attachToRoot false, so the caller must install
                // the returned root itself, for example as the activity's content view.
                val view = inflater.inflate(R.layout.ruler_screen, null, false)
                
                // Each lookup throws NullPointerException naming the missing resource, so a layout
                // that drops one of these IDs fails here at inflation rather than later at first
                // use.
                val circleView = ViewFinder.findChildViewById(R.id.compass_view, view)
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.compass_view)}")
                
                val pageFrame = ViewFinder.findChildViewById(R.id.page_frame, view)
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.page_frame)}")
                
                val leftIcon = ViewFinder.findChildViewById(R.id.left_icon, view)
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.left_icon)}")
                
                val rightIcon = ViewFinder.findChildViewById(R.id.right_icon, view)
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.right_icon)}")
                
                // Required to be present, but not kept in the binding
                ViewFinder.findChildViewById(R.id.drawer_layout, view) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.drawer_layout)}")
                
                val horizontalView = ViewFinder.findChildViewById(R.id.hor_ruler, view)
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.hor_ruler)}")
                
                val verticalView = ViewFinder.findChildViewById(R.id.ver_ruler, view)
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ver_ruler)}")
                
                val unitText = ViewFinder.findChildViewById(R.id.unit_title, view)
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.unit_title)}")

                val menuText = ViewFinder.findChildViewById(R.id.menu_title, view)
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.menu_title)}")
                
                // The casts run only after every lookup has succeeded, so a view that has the
                // right ID but the wrong class throws ClassCastException here; the layout root
                // must be a ConstraintLayout.
                RulerScreenBinding(
                    view as ConstraintLayout,
                    circleView as CricleView,
                    pageFrame as FrameLayout,
                    leftIcon as ImageView,
                    rightIcon as ImageView,
                    horizontalView as HorizontalView,
                    verticalView as VerticalView,
                    unitText as TextView,
                    menuText as TextView
                )
            }
            1 -> {
                val activity = target as HomeActivity
                // The flag is set before AdLoader2.load runs, so anything that reads it during the
                // load already sees true; kinds 2 and 3 clear it again.
                ARRulerApp.isAdShowing = true
                AdLoader2.load(activity)
                incrementAdCounter(activity)
                Unit
            }
            2 -> {
                val activity = target as SplashActivity
                ARRulerApp.isAdShowing = false
                // Clears the flag before handing off, so the next screen does not start with an ad
                // marked as showing.
                activity.openNextScreen()
                Unit
            }
            3 -> {
                val fragment = target as MeasureListFragment
                // startActivity only queues the launch, so the flag is cleared before
                // BubbleLevelActivity actually starts.
                fragment.startActivity(Intent(fragment.requireContext(), BubbleLevelActivity::class.java))
                ARRulerApp.isAdShowing = false
                Unit
            }
            else -> {
                (target as Context).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            }
        }
    }
}
