/*
 * Sorts PhotoItem values by size, largest first, because compareValues receives o2 before o1.
 */
package app.measure.menu

import kotlin.comparisons.compareValues
import app.model.PhotoItem

class FileSizeComparator : Comparator<PhotoItem> {
    override fun compare(o1: PhotoItem, o2: PhotoItem): Int = compareValues(o2.size,o1.size)
}
