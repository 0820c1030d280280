package utils

import android.view.View
import app.rating.DebouncedClickListener

object ViewVisibilityUtil {
    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    /** Hidden views take no room in the layout. */
    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    /** A tap within intervalMs of the last accepted one is dropped (see DebouncedClickListener). */
    @JvmStatic
    fun setOnClickDebounced(view: View, intervalMs: Long, action: (View) -> Any?) {
        // This replaces any click listener the view had; the action's return value is ignored.
        view.setOnClickListener(object : DebouncedClickListener(intervalMs) {
            override fun onDebouncedClick() { action(view) }
        })
    }
}

// Extension forms of the same helpers.
fun View.show() = ViewVisibilityUtil.show(this)

fun View.hide() = ViewVisibilityUtil.hide(this)

fun View.setOnDebouncedClickListener(intervalMs: Long, action: (View) -> Any?) =
    ViewVisibilityUtil.setOnClickDebounced(this, intervalMs, action)
