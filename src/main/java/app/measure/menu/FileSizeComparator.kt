package app.measure.menu

import comparisons.Comparisons
import model.ToolItem

class FileSizeComparator<T> : Comparator<ToolItem> {
    /**
     * Arguments are swapped, so items sort by size, largest first.
     */
    override fun compare(o1: ToolItem, o2: ToolItem): Int = Comparisons.compareValues(o2.size,o1.size)
}
