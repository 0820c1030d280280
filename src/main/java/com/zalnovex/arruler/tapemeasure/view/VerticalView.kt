package com.zalnovex.arruler.tapemeasure.view

import android.content.Context
import android.util.AttributeSet

/** The level's vertical tube (pitch). */
class VerticalView(context: Context, attrs: AttributeSet?) : LevelScaleView(context, attrs, true)
