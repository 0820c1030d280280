package ar

import android.content.Context
import com.google.ar.core.Session

/**
 * Makes the ARCore session for the AR screen and holds it, so that the screen and its surface share
 * it and can pause, resume and close it.
 */
class ArSessionFactory private constructor() {
    var session: Session? = null

    /** The held session, made when none is held; null when ARCore cannot make one. */
    fun createSession(context: Context): Session? {
        // A failed creation is not kept, so the next call tries again.
        if (session == null) session = try {
            Session(context)
        } catch (e: Exception) {
            null
        }
        return session
    }

    object Holder {
        /**
         * One factory per process, so every caller gets the same session.
         */
        val instance = ArSessionFactory()
    }
}
