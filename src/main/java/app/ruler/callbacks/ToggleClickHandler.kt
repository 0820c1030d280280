/*
 * Handles toggle clicks by dispatching on kind. Kind 0 flips BubbleLevelActivity.updating and
 * tints binding.rightIcon to reflect the new state. Any other kind opens ManualActivity2 from a
 * SettingsFragment.
 */
package app.ruler.callbacks

import android.content.Intent
import android.graphics.Color
import android.view.View
import app.measure.menu.SettingsFragment
import com.zalnovex.arruler.tapemeasure.ui.BubbleLevelActivity
import com.zalnovex.arruler.tapemeasure.ui.ManualActivity2

/**
 * Handlers cho các toggle click events
 */
class ToggleClickHandler(val target: Any, val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                val activity = target as BubbleLevelActivity
                // The tint follows the new value: when updating goes from false to true the icon
                // turns white, and when it turns off it gets the other color.
                val newValue = !activity.updating
                activity.updating = newValue
                
                val color = if (newValue) Color.parseColor("#ffffff")
                           else Color.parseColor("#FD4F1A")
                activity.binding.rightIcon.setColorFilter(color)
            }
            else -> {
                val fragment = target as SettingsFragment
                val intent = Intent(fragment.requireContext(), ManualActivity2::class.java)
                fragment.startActivity(intent)
            }
        }
    }
}
