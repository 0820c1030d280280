/*
 * Draws a round bubble level whose marker moves with device pitch and roll. updateOrientation
 * turns the two angles into pixel offsets and an off-level flag, then requests a redraw. onLayout
 * builds everything that depends on size (the inset ruler bitmap, the gradient paint, the scaled
 * marker bitmaps, the centre point and the radius), and onDraw reads them, so a layout pass has to
 * come before the first draw. onMeasure keeps the view square, and the drawing relies on that.
 */
package com.zalnovex.arruler.tapemeasure.view

import app.ruler.callbacks.RunnableDispatcher
import compat.PermissionCompat
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Shader
import android.os.Handler
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.zalnovex.arruler.tapemeasure.R
import kotlin.math.cos

class CricleView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var radius = 0
    var maxAcceleration = 0
    private var linePath: Path? = null
    /**
     * Anti-aliased stroke in the accent colour; onDraw passes it when drawing the ruler bitmap.
     */
    private val linePaint: Paint
    private val center: Point
    var paintRect: Paint? = null
    private val criclePaint: Paint = Paint().apply {
        color = Color.parseColor("#501A1A1A")
        style = Paint.Style.STROKE
        strokeWidth = 5f
    }
    val shapePath = Path()
    /**
     * Inset of the ruler bitmap; it matches the literal 16 used in onLayout's sizing and in
     * onDraw's drawBitmap, and it sets the clamp range and gradient ends.
     */
    val bitmapX: Float = 16f
    val bitmapY: Float = 16f
    private var scaledBitmap: Bitmap? = null
    private val rulerBitmap: Bitmap
    private val centerBitmap: Bitmap
    private val centerBitmapRed: Bitmap
    val axisPaint: Paint = Paint().apply {
        style = Paint.Style.FILL
        color = Color.parseColor("#501A1A1A");
        strokeWidth = 3f

    }

    fun getCriclePaint(): Paint {
        return criclePaint
    }


    var gradient: LinearGradient? = null

    private val handler = Handler()

    init {
        RectF()
        rulerBitmap =
            BitmapFactory.decodeResource(context.resources, R.drawable.bd_ruler)
        centerBitmap =
            BitmapFactory.decodeResource(context.resources, R.drawable.bd_blue)
        centerBitmapRed =
            BitmapFactory.decodeResource(context.resources, R.drawable.bd_red)

        // Accent colour from the theme, falling back to the colour resource
        val typedValue = TypedValue()
        val value =
            if (context.theme.resolveAttribute(R.attr.colorAccent, typedValue, true)) typedValue.data else PermissionCompat.getColor(
                context, R.color.colorAccent
            )
        linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        linePaint.strokeWidth = 1f
        linePaint.style = Paint.Style.STROKE
        linePaint.color = value
        center = Point(0, 0)
    }

    val point = PointF(0f, 0f)
    var offsetX = 0f
    var offsetY = 0f
    var pitch = 0f
    var roll = 0f
    /**
     * Angles are in degrees. If both truncate to the same whole degrees as last time, the method
     * returns before invalidate and the delayed post, so nothing is redrawn or scheduled.
     */
    fun updateOrientation(currentPitch: Float, currentRoll: Float) {
        if (pitch.toInt() == currentPitch.toInt() && roll.toInt() == currentRoll.toInt()) return
        else {
            pitch = currentPitch
            roll = currentRoll
            // Sets point through PointF's set operator: cos(90 - a) equals sin(a), so width 400
            // with roll 30 gives x = 400 * 0.37 * 0.5 = 74; pitch gives y the same way.
            point[width * 0.37f * cos(Math.toRadians((90 - currentRoll).toDouble())).toFloat()] =
                width * 0.37f * cos(Math.toRadians((90 - currentPitch).toDouble()))
                    .toFloat()
            println("thanhlv sdfsdfsfsfsfsf rool = $currentRoll --- $currentPitch");
            // Uses truncated degrees: roll 5 and pitch 4 give 25 + 16 = 41 > 35, so offLevel
            // becomes true and the red centre bitmap is drawn.
            offLevel = (currentRoll.toInt() * currentRoll.toInt() + currentPitch.toInt() * currentPitch.toInt() > 35)

            offsetX = point.x
            offsetY = point.y



        }
        invalidate()
        // Posts a dispatcher built from this view 50 ms later, on each call where the truncated
        // angles changed.
        handler.postDelayed(RunnableDispatcher(this, 1), 50)

    }

    var bitmapCenterScale: Bitmap? = null
    var bitmapCenterScaleRed: Bitmap? = null
    /**
     * Set only by updateOrientation; onDraw uses it to pick the red or the blue marker bitmap.
     */
    private var offLevel: Boolean = false


    /**
     * Needs scaledBitmap, paintRect and both scaled marker bitmaps from onLayout, since each one
     * is dereferenced with !!.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        var yCorrectedLeft = center.y + offsetY
        val limit = canvas.height - radius.toFloat()

        // Only the lower edge is clamped: with height 400 and radius 50, y stops at 350, while no
        // top limit is applied.
        if (yCorrectedLeft > limit) yCorrectedLeft = limit

        // Keep the bubble horizontally within the ruler bitmap
        val xCorrectedTop = (center.x - offsetX).coerceIn(bitmapX, scaledBitmap!!.width + bitmapX)

        // Vẽ vòng tròn bao quanh
        canvas.drawCircle(
            (canvas.width / 2).toFloat(), (canvas.height / 2).toFloat(),
            (canvas.width / 2).toFloat(), paintRect!!
        )
        // Tạo path hình tròn
        shapePath.reset()
        // Radius is (width - 32) / 2, so the circle sits inside the same 16 px inset as the ruler
        // bitmap.
        shapePath.addCircle(
            (canvas.width / 2).toFloat(),
            (canvas.height / 2).toFloat(),
            (canvas.width - 32f) / 2f,
            Path.Direction.CW
        )
        // clipPath is not paired with save/restore, so the clip also applies to the marker, the
        // axes and the inner circle drawn after it.
        canvas.drawPath(shapePath, paintRect!!)

        // Clipping hình tròn
        canvas.clipPath(shapePath)

        // Vẽ bitmap trong vùng hình tròn
        canvas.drawBitmap(scaledBitmap!!, 16f, 16f, linePaint)

        // Both marker bitmaps are scaled to width / 5, so using bitmapCenterScale's size below
        // centres either one on the corrected point.
        val centerBitmap: Bitmap = (if (offLevel) bitmapCenterScaleRed else bitmapCenterScale)!!

        // Vẽ các trục giả lập icon
        canvas.drawBitmap(
            centerBitmap, (xCorrectedTop - bitmapCenterScale!!.width / 2),
            (yCorrectedLeft - bitmapCenterScale!!.height / 2f),
            paintRect
        )
        // Vẽ các đường trục
        canvas.drawLine(
            (canvas.width / 2).toFloat(),
            0f,
            (canvas.width / 2).toFloat(),
            canvas.height.toFloat(),
            axisPaint
        )

        canvas.drawLine(
            0f,
            canvas.height / 2f,
            canvas.width.toFloat(),
            canvas.height / 2f,
            axisPaint
        )
        // Uses width / 2 as both coordinates, which marks the centre only because onMeasure makes
        // the view square.
        canvas.drawCircle(
            (canvas.width / 2f),
            (canvas.width / 2f),
            radius.toFloat(),
            getCriclePaint()
        )

    }

    @SuppressLint("DrawAllocation")
    override fun onLayout(
        changed: Boolean, left: Int, top: Int, right: Int, bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)
        val h = height
        val cy = h / 2
        // With a height of 600, this gives 200.
        maxAcceleration = h / 3 // Maximum acceleration
        val w = width
        val cx = w / 2

        // Width 400 gives 50, used both for the inner circle and for onDraw's lower clamp.
        radius = w / 8

        center[cx] = cy

        // Calculate line path
        if (linePath == null) {
            // Built only while linePath is null, so a later size change keeps the first path.
            val delta = w / 2f - 0.03f * w

            linePath = Path().apply {
                moveTo(center.x - delta, center.y.toFloat())
                lineTo(center.x + delta, center.y.toFloat())
                moveTo(center.x.toFloat(), center.y - delta)
                lineTo(center.x.toFloat(), center.y + delta)
            }
            RectF(0.0f, 0.0f, w.toFloat(), h.toFloat())
        }
        // Leaves 16 px on each side, matching bitmapX, bitmapY and the drawBitmap offset in
        // onDraw.
        val bitmapWidth = (width - 16 * 2)
        val bitmapHeight = (h - 16 * 2)
        scaledBitmap = Bitmap.createScaledBitmap(
            rulerBitmap, bitmapWidth, bitmapHeight, false
        )


        // Update gradient
        gradient = LinearGradient(
            scaledBitmap!!.width + bitmapX,
            scaledBitmap!!.height.toFloat() + bitmapY,
            bitmapX,
            bitmapY,
            intArrayOf(Color.parseColor("#050505"), Color.parseColor("#565656")),
            null,
            Shader.TileMode.CLAMP
        )

        // A new paint is made on each layout; onDraw fills both outer circles and draws the marker
        // with it.
        paintRect = Paint().apply {
            style = Paint.Style.FILL
            shader = gradient
        }
        println("thanhlv ffffffffffffffff dif $offLevel")
        // Width 400 gives 80 by 80 markers.
        bitmapCenterScale = Bitmap.createScaledBitmap(
            centerBitmap, width / 5, width / 5, false
        )
        bitmapCenterScaleRed = Bitmap.createScaledBitmap(
            centerBitmapRed, width / 5, width / 5, false
        )

    }

    /**
     * Uses the smaller spec size for both sides: specs of 400 by 600 give 400 by 400.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {    // Keep the view square
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        val mWidth = if (width > height) { // Take smaller dimension
            height
        } else width
        setMeasuredDimension(mWidth, mWidth)
    }

    companion object {
        const val ZERO = 0
    }
}
