package viewbinding

import android.view.View

/** Typed form of [app.view.ViewFinder.find]; the caller names the view type it expects. */
object ViewFinder {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T : View?> find(id: Int, root: View): T = app.view.ViewFinder.find(id, root) as T
}
