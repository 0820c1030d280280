package files

import java.io.File
import java.util.Locale

object FileNames {
    /** The file name without its last extension, e.g. "IMG_1.jpg" gives "IMG_1". */
    @JvmStatic
    fun baseName(file: File): String = file.nameWithoutExtension

    /**
     * This gives the same result as baseName.
     */
    @JvmStatic
    fun nameOf(file: File): String = baseName(file)

    /** Size on disk as text: whole bytes below 1 KB, then KB or MB with one decimal. */
    @JvmStatic
    fun formatSize(file: File): String {
        // File.length gives 0 for a missing file, shown as "0 B".
        val bytes = file.length()
        return when {
            bytes < 1024 -> "$bytes B"
            // E.g. 1536 bytes gives "1.5 KB". Locale.US keeps the decimal point on every device
            // language.
            bytes < 1024 * 1024 -> String.format(Locale.US, "%.1f KB", bytes / 1024.0)
            else -> String.format(Locale.US, "%.1f MB", bytes / (1024.0 * 1024.0))
        }
    }
}
