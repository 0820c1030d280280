package widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.TypedValue
import android.view.View
import app.render.Theme
import app.ruler.callbacks.MultiListener
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * The on-screen protractor of PhysicalRulerActivity (modes 3 and 4). Its centre sits on the left
 * edge at mid-height and the scale runs from 0 at the bottom to 180 degrees at the top, drawn true
 * to size from pixelsPerMm: a tick per degree in mode 3 (labels every 10), or per 0.02 rad in mode 4
 * (labels every 0.2 rad). While locked the arm shows angle (degrees); unlocked, it points at
 * touchX/touchY and that angle is kept in Theme.protractorAngle. Each draw reports the angle in radians,
 * the arm's tip and the view size to listener.updateRulerLabels.
 */
class RulerView(context: Context) : View(context) {
    var angle = 0f
    var isLocked = true
    var pixelsPerMm = 0.0
    var labelTextSize = 0
    var lineWidth = 1f
    var listener: MultiListener? = null
    var unitMode = 3
    var touchX = 0f
    var touchY = 0f

    private val scalePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#201F21")
        style = Paint.Style.STROKE
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#201F21")
        textAlign = Paint.Align.CENTER
    }
    private val armPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#EFAA1D") }
    private val sectorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#40EFAA1D") }
    private val oval = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Before layout nothing is drawn, and the listener gets no report.
        if (width == 0 || height == 0) return
        val cx = 0f
        val cy = height / 2f
        val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, resources.displayMetrics)
        // E.g. width 300, height 800 at density 2 (margin 48 px) gives min(186, 352) = 186 px.
        val radius = min(width * 0.62f, cy - margin)
        if (!isLocked) {
            // atan2(dx, dy) is 0 straight down and 180 straight up; a touch left of the centre
            // clamps to the nearer end.
            var deg = Math.toDegrees(atan2((touchX - cx).toDouble(), (touchY - cy).toDouble()))
            if (deg < -90) deg = 180.0
            angle = deg.coerceIn(0.0, 180.0).toFloat()
            Theme.protractorAngle = angle
        }
        scalePaint.strokeWidth = lineWidth
        textPaint.textSize = labelTextSize.toFloat()
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius)
        // Canvas angle -90 is straight up. Sweeping 180 clockwise draws the right half, ending at
        // the bottom.
        canvas.drawArc(oval, -90f, 180f, false, scalePaint)
        // The straight edge is shifted by lineWidth so that its stroke is not cut off at x = 0.
        canvas.drawLine(cx + lineWidth, cy - radius, cx + lineWidth, cy + radius, scalePaint)

        val radians = unitMode == 4
        val step = if (radians) 0.02 else Math.PI / 180
        val mm = pixelsPerMm.toFloat()
        // Degrees give ticks 0..180. Radians give PI / 0.02 = 157.08, so ticks 0..157 with the
        // last at 3.14. The 1e-9 keeps 180 from truncating to 179.
        for (i in 0..(Math.PI / step + 1e-9).toInt()) {
            val a = i * step
            val s = sin(a).toFloat()
            val c = cos(a).toFloat()
            // The ticks are drawn true to size: 5 mm every tenth, 3.5 mm every fifth and 2 mm
            // otherwise.
            val length = mm * when {
                i % 10 == 0 -> 5f
                i % 5 == 0 -> 3.5f
                else -> 2f
            }
            canvas.drawLine(cx + radius * s, cy + radius * c, cx + (radius - length) * s, cy + (radius - length) * c, scalePaint)
            if (i % 10 == 0) {
                val r = radius - length - labelTextSize
                // String.format here uses the device locale, so some languages show a comma, e.g.
                // "0,2".
                val label = if (radians) String.format("%.1f", a) else i.toString()
                // Adding a third of the text size lowers the baseline so the label sits roughly
                // centred on its spot.
                canvas.drawText(label, cx + r * s, cy + r * c + labelTextSize / 3f, textPaint)
            }
        }

        // Canvas angle 90 points straight down. Starting at 90 - angle and sweeping by angle fills
        // from the arm down to the 0 mark.
        canvas.drawArc(oval, 90f - angle, angle, true, sectorPaint)
        val a = Math.toRadians(angle.toDouble())
        val tipX = cx + radius * sin(a).toFloat()
        // Sin for x and cos for y match the ticks: 0 lies at the bottom (y = cy + radius) and 180
        // at the top.
        val tipY = cy + radius * cos(a).toFloat()
        armPaint.strokeWidth = lineWidth * 2
        canvas.drawLine(cx, cy, tipX, tipY, armPaint)
        // This report is sent on every draw, locked or not.
        listener?.updateRulerLabels(a.toFloat(), tipX, tipY, width.toFloat(), height.toFloat())
    }
}
