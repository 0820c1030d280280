package app.view

import android.view.View
import android.view.ViewGroup

/** View lookup for the hand-written bindings: searches below root, never root itself. */
object ViewFinder {
    @JvmStatic
    fun find(id: Int, root: View): View? {
        // A plain View has no children to search.
        if (root !is ViewGroup) return null
        for (i in 0 until root.childCount) {
            // Each child searches itself and below, so root's own id never matches.
            val found = root.getChildAt(i).findViewById<View>(id)
            if (found != null) return found
        }
        return null
    }

    @JvmStatic
    fun findChildViewById(id: Int, root: View): View? = find(id, root)
}
