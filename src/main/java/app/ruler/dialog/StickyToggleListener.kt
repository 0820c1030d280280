/*
 * Saves the toggle's checked state as SETTINGS_STICKING in the private ABI_APP_RULER_SETTINGS
 * preferences. It then reports the change to the settings fragment's listener, using code 6 for on
 * and 7 for off.
 */
package app.ruler.dialog

import android.content.Context
import android.widget.CompoundButton

class StickyToggleListener(dialog: SettingsFragment) : CompoundButton.OnCheckedChangeListener {

    val dialog = dialog

    override fun onCheckedChanged(buttonView: CompoundButton?, checked: Boolean) {
        val sharedPreferences = dialog.requireContext().getSharedPreferences(
            "ABI_APP_RULER_SETTINGS",
            Context.MODE_PRIVATE
        )
        val editor = sharedPreferences.edit()
        editor.putBoolean("SETTINGS_STICKING", checked)
        // apply writes asynchronously, so the listener call below does not wait for the disk
        // write.
        editor.apply()
        dialog.listener?.onSettingChanged(if (checked) 6 else 7)
    }

}
