package app.ruler.callbacks

import android.os.Handler
import android.os.Looper

import com.zalnovex.arruler.tapemeasure.ui.SplashActivity

/**
 * Continues the flow of [SplashActivity] once its pending step has finished.
 *
 * @param activity The hosting [SplashActivity] whose members are driven.
 */
class TaskController(@JvmField val activity: SplashActivity) {

    /** Continues at once. */
    fun proceed() {
        // The flag is cleared before navigating, so a later step can start navigation again.
        activity.navigating = false
        if (!activity.adLoaded) {
            activity.goHome()
        } else {
            activity.goNext()
        }
    }

    /** Continues after a short delay when [SplashActivity.adLoaded] is not set. */
    fun proceedDelayed() {
        activity.navigating = false
        if (!activity.adLoaded) {
            // A new Handler on the main looper runs the action there after 200 ms, whichever
            // thread calls this.
            Handler(Looper.getMainLooper())
                .postDelayed(ActionRunnable(activity, 3), 200)
        } else {
            activity.goNext()
        }
    }

    /** The update prompt was declined ("later"): the splash flow goes on. */
    fun resetTask() {
        activity.isUpdateDialogShown = false
        proceed()
    }

    /** The update prompt was cancelled by back or an outside touch: same as declining it. */
    fun onDialogCancel() = resetTask()

    /** The user chose to update: the store opens and this task's screens close. */
    fun clearTask() {
        activity.isUpdateDialogShown = false
        activity.finishAffinity()
    }
}
