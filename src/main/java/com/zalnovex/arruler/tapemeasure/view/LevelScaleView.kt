package com.zalnovex.arruler.tapemeasure.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.min
import kotlin.math.sin

/**
 * A bubble-level tube along one axis of the level screen: ticks every 10 degrees of tilt (longer at
 * 0 and every 30) and a bubble placed like CricleView's, length * 0.37 * sin(angle) off the centre.
 * The horizontal tube follows roll and moves against it; the vertical one follows pitch. The bubble
 * turns red on the same rule as CricleView's centre: truncated roll² + pitch² > 35.
 */
abstract class LevelScaleView(context: Context, attrs: AttributeSet?, private val vertical: Boolean) :
    View(context, attrs) {
    /** Where the bubble goes for the last angles given to update. */
    var touchPoint: PointF? = null
    /** Where the bubble is drawn. */
    var markerX = 0f
    var markerY = 0f
    private var pitch = 0f
    private var roll = 0f
    private var offLevel = false
    private val tubePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#501A1A1A")
        style = Paint.Style.STROKE
        strokeWidth = 5f
    }
    private val tickPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#501A1A1A")
        strokeWidth = 3f
    }
    private val bubblePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val tube = RectF()

    private fun length() = (if (vertical) height else width).toFloat()

    /** Position along the tube for a tilt in degrees. */
    private fun along(angle: Float): Float {
        // E.g. a 400 px tube at 30 degrees gives 400 * 0.37 * 0.5 = 74 px off the centre.
        val offset = length() * 0.37f * sin(Math.toRadians(angle.toDouble())).toFloat()
        // The horizontal tube subtracts, so a positive roll puts the bubble before the centre (126
        // px in the example above).
        return length() / 2f + if (vertical) offset else -offset
    }

    private fun target() =
        if (vertical) PointF(width / 2f, along(pitch)) else PointF(along(roll), height / 2f)

    /** Angles in degrees; changes under one whole degree on both axes are ignored. */
    fun update(pitch: Float, roll: Float) {
        // The first call always goes through, because touchPoint is still null. Truncation counts
        // 0.9 and -0.9 both as 0, so a crossing of zero under one degree is skipped too.
        if (touchPoint != null && this.pitch.toInt() == pitch.toInt() && this.roll.toInt() == roll.toInt()) return
        this.pitch = pitch
        this.roll = roll
        // Angles are truncated toward zero first: roll 4.9 and pitch 3.9 give 16 + 9 = 25, level.
        // Roll 5 and pitch 4 give 41, red.
        offLevel = roll.toInt() * roll.toInt() + pitch.toInt() * pitch.toInt() > 35
        touchPoint = target()
        moveMarker()
    }

    /** Brings the drawn bubble to touchPoint. */
    protected open fun moveMarker() {
        markerX = touchPoint?.x ?: 0f
        markerY = touchPoint?.y ?: 0f
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A new size moves the bubble straight to its target, without the delayed catch-up of
        // HorizontalView.
        touchPoint = target()
        markerX = touchPoint!!.x
        markerY = touchPoint!!.y
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val thickness = (if (vertical) width else height).toFloat()
        val r = thickness / 2f
        // The 4 px inset keeps the 5 px stroke inside the view's bounds.
        tube.set(4f, 4f, width - 4f, height - 4f)
        canvas.drawRoundRect(tube, r, r, tubePaint)
        // At plus or minus 90 degrees sin is 1, so the outer ticks sit 0.37 of the length from the
        // centre, inside the tube.
        for (deg in -90..90 step 10) {
            val p = along(deg.toFloat())
            // The long ticks are those at 0, plus or minus 30, 60 and 90.
            val half = thickness * (if (deg % 30 == 0) 0.3f else 0.15f)
            if (vertical) canvas.drawLine(r - half, p, r + half, p, tickPaint)
            else canvas.drawLine(p, r - half, p, r + half, tickPaint)
        }
        bubblePaint.color = Color.parseColor(if (offLevel) "#E53935" else "#2196F3")
        // This clamps the bubble so it never leaves the rounded ends. The min covers a view that
        // is thicker than half its length.
        val edge = min(r, length() / 2f)
        val x = if (vertical) r else markerX.coerceIn(edge, width - edge)
        val y = if (vertical) markerY.coerceIn(edge, height - edge) else r
        canvas.drawCircle(x, y, r * 0.7f, bubblePaint)
    }
}
