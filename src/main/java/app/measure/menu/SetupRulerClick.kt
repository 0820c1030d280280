/*
 * Click handler that starts SetupRulerActivity from the settings fragment's context whenever a
 * view invokes it as a Function1.
 */
package app.measure.menu

import android.content.Intent
import android.view.View
import com.zalnovex.arruler.tapemeasure.ui.SetupRulerActivity

internal class SetupRulerClick(private val settingsFragment: SettingsFragment) :
    Function1<View, Unit> {


    override fun invoke(view: View) {
        val fragment = settingsFragment
        fragment.startActivity(
            Intent(
                fragment.requireContext(),
                SetupRulerActivity::class.java
            )
        )
    }

}
