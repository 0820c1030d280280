package loaders

import java.time.format.DateTimeFormatter
import java.util.Locale

/** Despite its name, this gives the date format of the retention-day keys ("MMM/dd/yyyy"). */
object FontLoader {
    /**
     * Locale.ENGLISH keeps the month abbreviations the same on every device language, so the keys
     * match.
     */
    @JvmStatic
    fun dateFormatter(): DateTimeFormatter = DateTimeFormatter.ofPattern("MMM/dd/yyyy", Locale.ENGLISH)
}
