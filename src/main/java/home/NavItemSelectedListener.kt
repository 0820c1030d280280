package home

import android.view.MenuItem
import app.measure.menu.MeasureListFragment as HomeFragment
import app.measure.menu.SettingsFragment
import com.google.android.material.navigation.NavigationBarView
import com.zalnovex.arruler.tapemeasure.R
import com.zalnovex.arruler.tapemeasure.ui.HomeActivity

/**
 * Bottom bar of Home: the home item shows the list of saved captures, any other item the settings
 * tab. The new fragment takes the place of the one shown, under its class name as tag.
 */
class NavItemSelectedListener(private val activity: HomeActivity) : NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val isHome = item.itemId == R.id.home
        // A new fragment is made on every selection, even when the same tab is reselected, so the
        // shown one's state is lost.
        val fragment = if (isHome) HomeFragment() else SettingsFragment()
        activity.supportFragmentManager.beginTransaction()
            .replace(activity.binding.fabFrame.id, fragment, fragment::class.java.canonicalName)
            .commit()
        // True makes the bar show the item as selected.
        return true
    }
}
