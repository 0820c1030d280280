package insets

import android.view.WindowInsetsController

/**
 * API 30 system-bar helper: bars hidden through the insets controller come back only for a
 * moment when the user swipes from the edge, which keeps the screens immersive.
 */
object WindowInsetsHelper {
    @JvmStatic
    fun configureBehavior(controller: WindowInsetsController) {
        // WindowInsetsController exists only from API 30; callers must check the level first.
        controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}
