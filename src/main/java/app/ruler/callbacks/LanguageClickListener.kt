/*
 * Sets the activity's language code, "ja" for kind 0 and "ko" for any other kind, then calls the
 * activity's click handler with the view. A null view throws at the !! operator.
 */
package app.ruler.callbacks

import android.view.View
import com.zalnovex.arruler.tapemeasure.ui.ChangeLanguageActivity

class LanguageClickListener(
    private val activity: ChangeLanguageActivity,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> { // Japanese
                activity.languageCode = "ja"
                activity.onLanguageClicked(view!!)
            }
            else -> { // Korean
                activity.languageCode = "ko"
                activity.onLanguageClicked(view!!)
            }
        }
    }
}
