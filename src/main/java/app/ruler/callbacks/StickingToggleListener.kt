/*
 * Persists the switch: every check change stores isChecked as SETTINGS_STICKING in the private
 * ABI_APP_RULER_SETTINGS preferences.
 */
package app.ruler.callbacks

import android.content.Context
import android.widget.CompoundButton
import com.zalnovex.arruler.tapemeasure.ui.SetupRulerActivity

class StickingToggleListener(
    val activity: SetupRulerActivity,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(
        buttonView: CompoundButton?,
        isChecked: Boolean,
    ) {
        val sharedPreferences = activity.getSharedPreferences(
            "ABI_APP_RULER_SETTINGS",
            Context.MODE_PRIVATE
        )
        val editor = sharedPreferences.edit()
        editor.putBoolean("SETTINGS_STICKING", isChecked)
        // apply() updates memory at once and writes to disk in the background.
        editor.apply()
    }
}
