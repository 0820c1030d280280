package ar

import android.content.Context
import com.google.ar.core.Session

/**
 * Makes ARCore sessions for the AR screen and holds the last one made, so that the screen can
 * pause, resume and close it.
 */
class ArSessionFactory private constructor() {
    var session: Session? = null

    /** A new session, kept as the held one; null when ARCore cannot make one. */
    fun createSession(context: Context): Session? {
        session = try {
            Session(context)
        } catch (e: Exception) {
            null
        }
        return session
    }

    object Holder {
        val instance = ArSessionFactory()
    }
}
