package com.zalnovex.arruler.tapemeasure.view

import android.content.Context
import android.util.AttributeSet
import app.ruler.callbacks.TaskRunnable

/** The level's horizontal tube (roll); the bubble catches up with touchPoint 50 ms after each change. */
class HorizontalView(context: Context, attrs: AttributeSet?) : LevelScaleView(context, attrs, false) {
    override fun moveMarker() {
        // Redraws at once; the bubble itself reaches touchPoint on the task posted 50 ms later.
        invalidate()
        postDelayed(TaskRunnable(this, 4), 50)
    }
}
