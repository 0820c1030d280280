/*
 * Runs one of two actions chosen by type. With 0 it opens a rating dialog from a SettingsFragment.
 * Otherwise it forwards the argument as an Int to the owner's b and returns that result.
 */
package app.measure.menu

import android.view.View
import app.ruler.dialog.RatingDialog
import kotlin.Unit

class DialogClickHandler(private val owner: Any,private val type:Int):Function1<Any?,Any?>{
    override fun invoke(p1: Any?):Any? {
        if(type==0) {
            p1 as View
            owner as SettingsFragment
            val dialog = RatingDialog()
            val callback = SettingsFragment.RatingListener(owner, dialog)
            dialog.ratingCallback = callback

            try {
                if (!dialog.isAdded) {
                    dialog.show(owner.requireActivity().supportFragmentManager, "")
                }
            } catch (
            e: Exception,
            ) {}
        }
        else{
            return (owner as kotlin.text.e_2).b(p1 as Int)
        }
        // Type 0 returns Unit, as a click handler with no result does.
        return Unit
    }
}
