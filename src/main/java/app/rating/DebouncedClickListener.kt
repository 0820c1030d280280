/*
 * Click listener that runs onDebouncedClick only when more than debounceInterval ms of uptime (600
 * by default) have passed since the last accepted click. With 600, clicks at 1000 and 1500 ms run
 * once. Rejected clicks do not move the window.
 */
package app.rating

import android.os.SystemClock
import android.view.View

abstract class DebouncedClickListener : View.OnClickListener {

    @JvmField
    val debounceInterval: Long

    @JvmField
    var lastClickTime: Long = 0

    constructor() {
        this.debounceInterval = 600
    }

    constructor(debounceInterval: Long) {
        this.debounceInterval = debounceInterval
    }

    final override fun onClick(v: View) {
        val currentTime = SystemClock.uptimeMillis()
        if (currentTime - lastClickTime <= debounceInterval) {
            return
        }
        lastClickTime = currentTime
        onDebouncedClick()
    }

    abstract fun onDebouncedClick()
}
