package fonts

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Build
import com.zalnovex.arruler.tapemeasure.R

object FontLoader {
    /** Font resources load only from API 26; older devices keep the default typeface. */
    @JvmStatic
    fun loadFont(fontRes: Int, context: Context): Typeface = loadFont(fontRes, context.resources)

    /** The typeface of the AR labels. */
    @JvmStatic
    fun loadTypeface(resources: Resources): Typeface = loadFont(R.font.montserrat_bold, resources)

    /**
     * On API 26 and up, a missing font resource throws Resources.NotFoundException; it does not
     * fall back to the default.
     */
    private fun loadFont(fontRes: Int, resources: Resources): Typeface =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) resources.getFont(fontRes) else Typeface.DEFAULT
}
