package state

import app.render.Theme

/** The AR unit and tool indexes under the names the AR setup uses; both live in Theme. */
object MeasureState {
    /**
     * These are delegated properties, so every read and write goes straight to Theme and nothing
     * is copied here.
     */
    var unitIndex by Theme::unitIndex
    var modeIndex by Theme::pressCount
}
