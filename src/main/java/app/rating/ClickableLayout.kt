package app.rating

import android.widget.RelativeLayout

/** Extension form of [setupClickableLayout], as the settings rows call it. */
fun RelativeLayout.setupClickableLayout() = setupClickableLayout(this)
