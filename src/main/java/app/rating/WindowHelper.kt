package app.rating

import android.view.Window
import android.view.WindowManager

/** API 28: lets a fullscreen window draw into the display cutout on the short edges. */
object LayoutParamsHelper {
    @JvmStatic
    fun update(attributes: WindowManager.LayoutParams) {
        // This field exists from API 28, so callers need that level.
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }
}

/** API 30: the decor stops fitting the system windows, so the content spans the hidden bars. */
object WindowHelper {
    @JvmStatic
    fun prepare(window: Window) {
        // setDecorFitsSystemWindows exists from API 30, so callers need that level.
        window.setDecorFitsSystemWindows(false)
    }
}
