package app.model

import java.io.File

/**
 * A capture file read from filesDir/CameraRuler by MeasureListFragment: its row type, last
 * modified time, size as text (FileNames.formatSize), absolute path and formatted date.
 */
data class PhotoItem(
    val type: Int,
    val date: Long,
    val sizeLabel: String,
    val path: String,
    val dateLabel: String
) {
    /** Size in bytes, read once from the file; FileSizeComparator sorts on it, largest first. */
    val size: Long = File(path).length()
}
