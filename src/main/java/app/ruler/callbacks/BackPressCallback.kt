package app.ruler.callbacks

import android.app.Activity

/** Tells the exit dialog which screen to close when the user confirms leaving the app. */
class BackPressCallback(val activity: Activity)
