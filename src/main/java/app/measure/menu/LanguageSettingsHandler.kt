/*
 * Runs one of two actions chosen by type. With 0 it starts the language screen from a
 * SettingsFragment. Otherwise it renders a map entry as text.
 */
package app.measure.menu

import android.content.Intent
import android.view.View
import com.zalnovex.arruler.tapemeasure.ui.ChangeLanguageActivity
import com.zalnovex.arruler.tapemeasure.ui.HomeActivity
import kotlin.Unit
import kotlin.collections.AbstractMap

class LanguageSettingsHandler(private val owner:Any,private val type:Int):Function1<Any?,Any?>{
    override fun invoke(p1: Any?):Any? {

        if(type==0) {
            p1 as View

            (owner as SettingsFragment).activity!!.let {
                (it as HomeActivity).activityLauncher.launch(
                    Intent(
                        it,
                    ChangeLanguageActivity::class.java
                )
                    .apply {
                        // The action marks the launch as coming from settings. The host activity
                        // must be a HomeActivity, and activity!! throws once the fragment is
                        // detached.
                        action = "settings"
                    }
                )
            }
        }
        else{
            // Entry (k, 1) becomes "k=1". A key or value that is the owner itself prints as "(this
            // Map)", which stops a map that holds itself from recursing in toString.
            return (p1 as Map.Entry<*, *>).let { e -> listOf(e.key, e.value).joinToString("=") { if (it === owner) "(this Map)" else it.toString() } }
        }

        return Unit
    }
}
