/*
 * Runs one of two actions chosen by type. With 0 it opens the system share chooser with a message
 * promoting the app. Otherwise it renders one collection element as text.
 */
package app.measure.menu

import app.ruler.callbacks.SdkAdapter
import android.content.Intent
import android.view.View
import app.ads.RemoteConfig
import kotlin.Unit
import kotlin.collections.AbstractCollection

class ShareAppHandler(private val owner:Any,private val type:Int):Function1<Any?, Any?>{
    override fun invoke(p1: Any?):Any? {
        if(type==0) {
            p1 as View
            owner as SettingsFragment
            val context = owner.requireContext()

            val shareIntent = Intent(Intent.ACTION_SEND)
            if (RemoteConfig.instance == null) {
                RemoteConfig.instance = RemoteConfig()
            }
            val config = RemoteConfig.instance!!
            // The message text comes from remote settings, and the config singleton is created on
            // first use.
            val shareText = config.settings().shareMessage()

            // Fills the package name into the %s of the store listing address, so the link points
            // at the installed package.
            val playStoreLink = SdkAdapter.formatArgs(
                "https://play.google.com/store/apps/details?id=%s",
                "format(...)",
                1,
                arrayOf<Any>(context.packageName)
            )

            shareIntent.putExtra(Intent.EXTRA_TEXT, "$shareText\n$playStoreLink")
            shareIntent.type = "text/plain"
            context.startActivity(Intent.createChooser(shareIntent, "Share App"))
        }
        else{
            // An element that is the owner itself prints as "(this Collection)" instead of calling
            // its toString, which would recurse.
            return if (p1 === owner) "(this Collection)" else p1.toString()
        }
        return Unit
    }
}
