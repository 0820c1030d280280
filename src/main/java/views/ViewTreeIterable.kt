package views

import android.view.View
import android.view.ViewGroup

/** Every view below root, depth first in child order; root itself is not included. */
class ViewTreeIterable(private val root: ViewGroup) : Iterable<View> {
    /**
     * The iterator is lazy, so views added or removed during iteration are seen when it reaches
     * them.
     */
    override fun iterator(): Iterator<View> = iterator {
        val pending = ArrayDeque<View>()
        // Children are pushed in reverse so that removeLast yields the first child first.
        for (i in root.childCount - 1 downTo 0) pending.addLast(root.getChildAt(i))
        while (pending.isNotEmpty()) {
            val view = pending.removeLast()
            yield(view)
            if (view is ViewGroup) {
                for (i in view.childCount - 1 downTo 0) pending.addLast(view.getChildAt(i))
            }
        }
    }
}
