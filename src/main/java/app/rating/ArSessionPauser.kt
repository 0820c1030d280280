package app.rating

import android.os.Handler
import android.os.Looper

/** Runs work on the main thread through one shared handler, created on first use. */
object ArSessionPauser {
    /**
     * Null until the first runWhenPaused call creates it; later calls reuse the same handler.
     */
    @JvmField
    var mainHandler: Handler? = null

    /** Posts the runnable to the main looper; it runs after the caller's current step returns. */
    @JvmStatic
    fun runWhenPaused(runnable: Runnable) {
        if (mainHandler == null) {
            mainHandler = Handler(Looper.getMainLooper())
        }
        mainHandler!!.post(runnable)
    }
}
