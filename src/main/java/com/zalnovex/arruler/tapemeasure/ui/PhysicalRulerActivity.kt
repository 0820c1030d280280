/*
 * Shows a full-screen on-screen ruler. Two draggable markers give a vertical and a horizontal
 * reading, converted from pixels to mm, cm or inches with the display's xdpi and ydpi; modes 3 and
 * 4 show a protractor drawn by a RulerView instead. onCreate inflates the layout, builds the scale
 * through setupRuler, fills the readings through updateUnitDisplay, then wires listeners and the
 * banner. Drag events reach onTouch, which moves the dragged view and calls updateVerticalRuler or
 * updateHorizontalRuler. Those store the reading, print it through setFormattedValue and enlarge
 * the label nearest the marker. verticalValue, horizontalValue and valuesInInches are shared state
 * that updateUnitDisplay converts when the unit mode changes.
 */
package com.zalnovex.arruler.tapemeasure.ui

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.ads.AdManager
import app.ads.RemoteConfig
import app.animation.HeightUpdateListener
import app.ruler.callbacks.ActionClickDispatcher
import app.ruler.callbacks.ActionClickListener
import app.ruler.callbacks.ActionClickListener3
import app.ruler.callbacks.AppConstants
import app.ruler.callbacks.ClickDispatcher
import app.ruler.callbacks.DispatchClickListener
import app.ruler.callbacks.DisplayCompat
import app.ruler.callbacks.MixedActionClickListener
import app.ruler.callbacks.MultiClickListener
import app.ruler.callbacks.MultiListener
import app.ruler.callbacks.RulerLayoutListener
import app.ruler.callbacks.RulerTouchBinder
import com.bumptech.glide.Glide
import com.zalnovex.arruler.tapemeasure.R
import app.databinding.ToolsPanelBinding
import fonts.FontLoader
import imaging.RequestOptionsHelper
import insets.WindowInsetsHelper
import app.render.Theme
import transform.CenterCropTransform
import app.rating.Dimens
import app.rating.HeightAnimatorListener
import app.rating.setFullscreen
import widget.RulerView
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.jvm.internal.Ref

class PhysicalRulerActivity : AppCompatActivity(), View.OnTouchListener {
    lateinit var binding: ToolsPanelBinding
    /**
     * Filled in setupRuler and read by both update methods, so setupRuler must run before any drag
     * delivers a position.
     */
    lateinit var metrics: DisplayMetrics
    /**
     * Holds millimetres in modes 0 and 1 and inches in mode 2; valuesInInches records which unit
     * is currently stored.
     */
    var horizontalValue: Double = 0.0
    var verticalValue: Double = 0.0
    /**
     * Gap between the view's position and the raw finger position, captured on ACTION_DOWN and
     * added back on each move so the view keeps the point where it was grabbed.
     */
    var touchOffsetX: Float = 0f
    var touchOffsetY: Float = 0f
    /**
     * Changed only by updateUnitDisplay in modes 0 to 2; the protractor modes leave it unchanged
     * so a later length mode still knows the stored unit.
     */
    var valuesInInches = false
    /**
     * Rebuilt by setupRuler; index i holds the label showing i + 1, so index is whole centimetres
     * (or inches in mode 2) minus one.
     */
    var verticalLabels = ArrayList<TextView>()
    var horizontalLabels = ArrayList<TextView>()
    /**
     * Null until onCreate fills it; the five footer items are listed in the same order as unit
     * modes 0 to 4.
     */
    var menuItems: ArrayList<View>? = null
    /**
     * Assigned only in the mode 3 and 4 branch of setupRuler, which is also where this activity
     * becomes iconOne's touch listener and so drives the RulerView through onTouch.
     */
    lateinit var rulerView: RulerView

    /**
     * Builds the scale for the given unit mode. Modes 3 and 4 show topBar with a fresh RulerView;
     * every other mode shows the sheet with sized scale images and one numbered TextView per
     * centimetre, or per inch in mode 2. Calling it again removes the previous labels before
     * making new ones.
     */
    @SuppressLint("ClickableViewAccessibility", "DefaultLocale", "SetTextI18n")
    fun setupRuler(mode: Int) {
        metrics = DisplayMetrics()
        this.windowManager.defaultDisplay.getMetrics(metrics)
        // Counts the whole centimetres that fit, plus one: heightPixels 2400 at ydpi 400 gives 6
        // in × 2.54 = 15.24, plus 1, truncated to 16 labels.
        var n_vertical = ((metrics.heightPixels / metrics.ydpi) * 2.54 + 1).toInt()
        var n_horizontal = ((metrics.widthPixels / metrics.xdpi) * 2.54 + 1).toInt()
        // 0.7 cm in pixels (about 110 px at xdpi 400) is the x of the vertical labels; the
        // horizontal labels sit 0.7 cm below a 42dp top offset.
        var size_label = 0.7f * metrics.xdpi / 2.54F
        var size_label_vertical =
            Dimens.Units.dpToPixelsY(42f) + 0.7f * metrics.ydpi / 2.54F
        if (mode == 3 || mode == 4) {
            binding.topBar.visibility = View.VISIBLE
            binding.sheet.visibility = View.GONE

            val angle = 60f
            val context = this.baseContext
            // Pixels per millimetre: ydpi 400 gives about 15.75 px/mm. lineWidth below is 0.18 mm
            // in the same scale.
            val mmToPx = metrics.ydpi / 25.4
            val unitMode = Theme.rulerUnitMode
            val onTouch = MultiListener(this, 0)


            rulerView = RulerView(context)
            rulerView.angle = angle
            rulerView.isLocked = true
            rulerView.pixelsPerMm = mmToPx

            rulerView.labelTextSize =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    15f,
                    Dimens.metrics
                ).toInt()
            rulerView.lineWidth = (rulerView.pixelsPerMm * 0.18).toFloat()
            rulerView.listener = onTouch
            rulerView.unitMode = unitMode
            // This overrides the fixed 60-degree angle set above, so the stored protractor angle
            // wins.
            rulerView.angle = Theme.protractorAngle
            val view = rulerView

            // Drops any RulerView already in topBar so that repeated setup does not stack
            // protractors.
            for (i in 0..<binding.topBar.childCount) {
                if (binding.topBar.getChildAt(i) is RulerView) {
                    binding.topBar.removeView(binding.topBar.getChildAt(i))
                }
            }

            // addView throws IllegalStateException for a child that already has a parent, so the
            // view is detached first.
            if (view.parent != null) {
                (view.parent as ViewGroup).removeView(view)
            }

            if (view.parent == null) {
                binding.topBar.addView(view)
                binding.iconOne.setOnTouchListener(this)
            }
        } else {
            binding.frameOne.visibility = View.GONE
            binding.sheet.visibility = View.VISIBLE
            binding.topBar.visibility = View.GONE
            // Inch scale: backIcon is 1 cm wide and 10 in tall, and closeButton is 8 in wide and 1
            // cm tall. The + 0.5 before toInt rounds to the nearest pixel.
            if (mode == 2) {
                Glide.with(this)
                    .load(R.drawable.ic_quoc_te)
                    .apply(RequestOptionsHelper.defaultOptions())
                    .apply(RequestOptionsHelper.forTransform(CenterCropTransform.DEFAULT))
                    .into(binding.backIcon)
                Glide.with(this)
                    .load(R.drawable.ic_quoc_te_cm)

                    .apply(RequestOptionsHelper.defaultOptions())
                    .apply(RequestOptionsHelper.forTransform(CenterCropTransform.DEFAULT))
                    .into(binding.closeButton)

                binding.backIcon.layoutParams.width = (metrics.xdpi / 2.54f + 0.5).toInt()
                binding.backIcon.layoutParams.height = (10 * metrics.ydpi + 0.5).toInt()
                binding.backIcon.y = Dimens.Units.dpToPixelsY(42f)


                binding.closeButton.layoutParams.width = (metrics.xdpi * 8 + 0.5).toInt()
                binding.closeButton.layoutParams.height = (metrics.ydpi / 2.54f + 0.5).toInt()
                binding.closeButton.y = Dimens.Units.dpToPixelsY(42f)
                binding.shadow.y = Dimens.Units.dpToPixelsY(42f)
                // Counts are redone per inch: 2400 px at 400 dpi gives 6 + 1 = 7 labels, and the
                // labels sit 1 cm from the edges.
                n_vertical = (metrics.heightPixels / metrics.ydpi + 1f).toInt()
                n_horizontal = (metrics.widthPixels / metrics.xdpi + 1f).toInt()
                size_label = metrics.xdpi / 2.54f
                size_label_vertical = Dimens.Units.dpToPixelsY(42f) + metrics.ydpi / 2.54f
            } else {
                Glide.with(this)
                    .load(R.drawable.ic_recta_cm)

                    .apply(RequestOptionsHelper.defaultOptions())
                    .apply(RequestOptionsHelper.forTransform(CenterCropTransform.DEFAULT))
                    .into(binding.backIcon)
                Glide.with(this)
                    .load(R.drawable.ic_recta)

                    .apply(RequestOptionsHelper.defaultOptions())
                    .apply(RequestOptionsHelper.forTransform(CenterCropTransform.DEFAULT))
                    .into(binding.closeButton)
                // Metric scale: backIcon is 0.7 cm by 250 mm, and closeButton is 200 mm by 0.7 cm.
                binding.backIcon.layoutParams.width = (metrics.xdpi * 0.7 / 2.54f + 0.5).toInt()
                binding.backIcon.layoutParams.height =
                    (metrics.ydpi * 250f / 25.4f + 0.5).toInt()
                binding.backIcon.y = Dimens.Units.dpToPixelsY(42f)


                binding.closeButton.layoutParams.width = (metrics.xdpi * 200f / 25.4f + 0.5).toInt()
                binding.closeButton.layoutParams.height = (metrics.ydpi * 0.7 / 2.54f + 0.5).toInt()
                binding.closeButton.y = Dimens.Units.dpToPixelsY(42f)
                binding.shadow.y = Dimens.Units.dpToPixelsY(42f)
            }

            val font = FontLoader.loadFont(R.font.montserrat_bold, this)
            // From API 28 the medium weight comes from DisplayCompat; older versions fall back to
            // the normal style of the loaded font.
            val mediumTypeface =
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                    DisplayCompat.createMediumTypeface(font)
                } else {
                    Typeface.create(font, Typeface.NORMAL)
                }
            // Old labels are detached from the sheet before the list is replaced, otherwise they
            // would remain on screen with no reference left.
            if (verticalLabels != null && verticalLabels.isNotEmpty()) {
                for (label in verticalLabels) {
                    if (label.parent != null) {
                        (label.parent as ViewGroup).removeView(label)
                    }
                }
            }
            verticalLabels = ArrayList()
            val widthInPixels = Dimens.Units
                .dpToPixelsX(40f).toInt()
            val heightInPixels = Dimens.Units
                .dpToPixelsY(40f).toInt()
            // One 40dp-square LayoutParams is shared by every label; subtracting 20dp from x below
            // centres a label on its mark.
            val layoutParams = ViewGroup.LayoutParams(widthInPixels, heightInPixels)
            for (i in 1..n_vertical) {

                val lb = TextView(this)
                lb.textAlignment = View.TEXT_ALIGNMENT_CENTER
                lb.gravity = Gravity.CENTER
                lb.typeface = mediumTypeface
                lb.setTextColor(Color.parseColor("#201F21"))
                lb.layoutParams = layoutParams
                lb.x = size_label
                lb.text = "$i"
                // Each label drops i units below a 20dp offset: at ydpi 400, label 3 in cm mode
                // sits at 3 × 400 / 2.54 ≈ 472.4 px plus 20dp.
                if (mode != 2) {
                    lb.textSize = 18f
                    lb.y =
                        ((i * metrics.ydpi / 2.54f) + Dimens.Units
                            .dpToPixelsY(20f))
                } else {
                    lb.textSize = 20f
                    lb.y = i * metrics.ydpi + Dimens.Units
                        .dpToPixelsY(20f)
                }
                verticalLabels.add(lb)
                if (lb.parent != null) {
                    (lb.parent as ViewGroup).removeView(lb)
                }

                binding.sheet.addView(lb)
            }

            if (horizontalLabels != null && horizontalLabels.isNotEmpty()) {
                for (label in horizontalLabels) {
                    if (label.parent != null) {
                        (label.parent as ViewGroup).removeView(label)
                    }
                }
            }
            horizontalLabels = ArrayList()
            for (i in 1..n_horizontal) {
                val lb = TextView(this)
                lb.textAlignment = View.TEXT_ALIGNMENT_CENTER
                lb.gravity = Gravity.CENTER
                lb.typeface = mediumTypeface
                lb.setTextColor(Color.parseColor("#201F21"))
                lb.layoutParams = layoutParams
                lb.y = size_label_vertical

                lb.text = "$i"
                if (mode != 2) {
                    lb.textSize = 18f
                    lb.x =
                        ((i * metrics.xdpi / 2.54f) - Dimens.Units
                            .dpToPixelsX(20f))

                } else {
                    lb.textSize = 20f
                    lb.x = ((i * metrics.xdpi) - Dimens.Units
                        .dpToPixelsX(20f))
                }


                horizontalLabels.add(lb)
                if (lb.parent != null) {
                    (lb.parent as ViewGroup).removeView(lb)
                }
                // Label "1" is kept in horizontalLabels but attached only in inch mode; in the
                // other modes the vertical "1" stands for the first centimetre on both axes.
                if (i != 1 || Theme.rulerUnitMode == 2) {
                    binding.sheet.addView(lb)
                }
            }

            // Removing and re-adding the reading labels makes them the sheet's last children, so
            // they draw above the numbers just added.
            binding.sheet.removeView(binding.labelTwo)
            binding.sheet.addView(binding.labelTwo)

            binding.sheet.removeView(binding.labelOne)
            binding.sheet.addView(binding.labelOne)
        }

    }

    /**
     * Hides frameOne unless the mode is 3 or 4, the pro flag is unset, AppConstants.firstLaunch is
     * true and the remote flag is on; only then is a banner loaded into frameOne. RemoteConfig is
     * created on first use.
     */
    fun setupAd() {
        val mode = Theme.rulerUnitMode
        if (mode == 3 || mode == 4) {
            val pres = getSharedPreferences("ABI_APP_RULER_SETTINGS", MODE_PRIVATE)
            if (pres.getBoolean(
                    "SETTINGS_IS_PRO",
                    false
                ) || !AppConstants.firstLaunch
            ) {
                binding.frameOne.visibility = View.GONE
                return
            } else {
                if (RemoteConfig.instance == null) RemoteConfig.instance =
                    RemoteConfig()
                if (RemoteConfig.instance!!.isEnabled("android_banner_protractor")) {
                    AdManager.getInstance(this).loadBanner(
                        this,
                        "ca-app-pub-0000000000000000/0000000000",
                        1,
                        binding.frameOne,
                        null
                    )
                    return
                } else {
                    binding.frameOne.visibility = View.GONE
                }
            }
        } else {
            binding.frameOne.visibility = View.GONE
        }
    }

    /**
     * The binding must exist before setupRuler, and setupRuler before updateUnitDisplay, because
     * both read views and metrics from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ToolsPanelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setFullscreen(this)
        setupRuler(Theme.rulerUnitMode)
        // menuItems is still null at this point, so the hide-all step is skipped and only the item
        // for the current mode is shown.
        updateUnitDisplay()
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(
            RulerLayoutListener(
                this
            )
        )
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(
            RulerTouchBinder(
                this,
                0
            )
        )
        binding.frameThree.setOnClickListener(ClickDispatcher(this, 1))
        menuItems = arrayListOf(
            binding.footerPanel.firstItem,
            binding.footerPanel.secondItem,
            binding.footerPanel.thirdItem,
            binding.footerPanel.fourthItem,
            binding.footerPanel.fifthItem
        )
        binding.footerPanel.fourthButton.setOnClickListener(ActionClickDispatcher(this, 2))
        binding.footerPanel.firstButton.setOnClickListener(ActionClickListener3(this, 1))
        binding.footerPanel.thirdButton.setOnClickListener(ActionClickListener(this, 2))
        binding.footerPanel.secondButton.setOnClickListener(MultiClickListener(this, 3))
        binding.footerPanel.fifthButton.setOnClickListener(DispatchClickListener(this, 0))
        binding.frameTwo.setOnClickListener(MixedActionClickListener(this, 2))
        setupAd()
    }

    /**
     * y is the top of the handle. The method moves labelTwo along with it, resets the label
     * scales, converts the handle's centre to a reading and scales the nearest label. The scale is
     * 2 at the exact mark and falls linearly to 1 at 5 units away.
     */
    fun updateVerticalRuler(y: Float) {


        // labelTwo follows only while the handle is more than 30dp below the top and above the
        // screen bottom; outside that band it stays put.
        if (y - Dimens.Units
                .dpToPx(30f) > 0 && y < Dimens.metrics.heightPixels
        ) {
            binding.labelTwo.animate()
                .y(y - Dimens.Units
                    .dpToPx(13f)).setDuration(0).start()
        }
        // Index 0 is shared with the horizontal marker, so in cm or mm mode it is reset here only
        // when the horizontal reading is outside 5 to 15 mm.
        for (i in 0 until verticalLabels.size) {
            if ((i == 0 && Theme.rulerUnitMode != 2) && (horizontalValue < 5 || horizontalValue > 15)) {
                verticalLabels[i].scaleX = 1f
                verticalLabels[i].scaleY = 1f
            } else {
                if (i > 0) {
                    verticalLabels[i].scaleX = 1f
                    verticalLabels[i].scaleY = 1f
                }
            }

        }

        val size = binding.handle.height / 2f
        if (Theme.rulerUnitMode != 2) {

            // Handle centre in mm minus the 42dp top offset. If ydpi is 400, y + size is 1000 px
            // and 42dp is 105 px: 63.5 − 6.67 = 56.83 mm, so index = 51 / 10 = 5, the "6" label.
            val mmPosition = (25.4 * (y + size)) / metrics.ydpi - (Dimens.Units
                .dpToPixelsY(42f) * 25.4 / metrics.ydpi)
            val index = (mmPosition - 5).toInt() / 10
            verticalValue = mmPosition

            setFormattedValue(binding.labelTwo, verticalValue)
            // When this marker is not sizing label 0, the horizontal reading sets its scale
            // instead: 12 mm gives 2 − 2/5 = 1.6.
            if ((index > 0 || mmPosition < 5)) {
                if (horizontalValue > 5 && horizontalValue < 15) {
                    val cofi = 2 - Math.abs(horizontalValue - 10) / 5
                    verticalLabels[0].scaleX = (cofi).toFloat()
                    verticalLabels[0].scaleY = (cofi).toFloat()
                }

            }
            // Enlarge the label nearest the handle, up to twice its size
            if (mmPosition >= 5 && index < verticalLabels.size) {
                // Continuing the example: 2 − |56.83 − 50 − 10| / 5 = 2 − 0.634 ≈ 1.37.
                val cofi = 2 - Math.abs(mmPosition - (index * 10) - 10) / 5
                if (index == 0) {
                    verticalLabels[index].scaleX = (cofi).toFloat()
                    verticalLabels[index].scaleY = (cofi).toFloat()
                } else {
                    verticalLabels[index].scaleX = (cofi).toFloat()
                    verticalLabels[index].scaleY = (cofi).toFloat()
                }

            }

        } else {

            // Here mmPosition counts tenths of an inch. With the same 1000 px, 105 px and 400 dpi:
            // 25 − 2.625 = 22.375 gives index 1 (label "2") and a value of (22.375 − 0.1) / 10 ≈
            // 2.23 in.
            val mmPosition = (10 * (y + size) / metrics.ydpi).toDouble() - (Dimens.Units
                .dpToPixelsY(42f) * 10 / metrics.ydpi)
            val index = (mmPosition - 5).toInt() / 10
            verticalValue = (mmPosition - 0.1) / 10
            setFormattedValue(binding.labelTwo, verticalValue)
            if (mmPosition >= 5 && index < verticalLabels.size) {
                val cofi = 2 - Math.abs(mmPosition - (index * 10) - 10) / 5
                verticalLabels[index].scaleX = (cofi).toFloat()
                verticalLabels[index].scaleY = (cofi).toFloat()
            }
        }

    }

    /**
     * Same steps as updateVerticalRuler, for the shadow marker's x. There is no top offset, and
     * the centre is half the shadow's width.
     */
    fun updateHorizontalRuler(x: Float) {
        // labelOne follows only while x is past 12dp from the left and 80dp clear of the right
        // edge.
        if (x - Dimens.Units
                .dpToPx(12f) > 0 && x + Dimens.Units
                .dpToPx(80f) < Dimens.metrics.widthPixels
        ) {
            binding.labelOne.animate()
                .x(x - Dimens.Units
                    .dpToPx(13f)).setDuration(0).start()
        }
        for (i in 0 until horizontalLabels.size) {
            if ((i == 0 && Theme.rulerUnitMode != 2) && (verticalValue < 5 || verticalValue > 15)) {
                verticalLabels[i].scaleX = 1f
                verticalLabels[i].scaleY = 1f
            } else {
                if (i > 0) {
                    horizontalLabels[i].scaleX = 1f
                    horizontalLabels[i].scaleY = 1f
                }
            }

        }
        val size = binding.shadow.width / 2f
        if (Theme.rulerUnitMode != 2) {


            // At xdpi 400, x + size = 800 px gives 50.8 mm and index 45 / 10 = 4. The "5" label
            // then scales to 2 − |50.8 − 40 − 10| / 5 = 1.84.
            val mmPosition = (25.4 * (x + size)) / metrics.xdpi
            val index = (mmPosition - 5).toInt() / 10

            horizontalValue = mmPosition

            setFormattedValue(binding.labelOne, horizontalValue)
            if ((index > 0 || mmPosition < 5)) {

                if (verticalValue > 5 && verticalValue < 15) {
                    val cofi = 2 - Math.abs(verticalValue - 10) / 5
                    verticalLabels[0].scaleX = (cofi).toFloat()
                    verticalLabels[0].scaleY = (cofi).toFloat()
                }

            }
            if (mmPosition >= 5 && index < horizontalLabels.size) {
                val cofi = 2 - Math.abs(mmPosition - (index * 10) - 10) / 5
                // Index 0 enlarges the vertical "1" label, because the horizontal "1" is not
                // attached in this mode.
                if (index == 0) {
                    verticalLabels[index].scaleX = (cofi).toFloat()
                    verticalLabels[index].scaleY = (cofi).toFloat()
                } else {
                    horizontalLabels[index].scaleX = (cofi).toFloat()
                    horizontalLabels[index].scaleY = (cofi).toFloat()
                }

            }

        } else {

            // Tenths of an inch, as in the vertical case, so horizontalValue ends up in inches.
            val mmPosition = (10 * (x + size) / metrics.xdpi).toDouble()
            val index = (mmPosition - 5).toInt() / 10
            horizontalValue = (mmPosition / 10)
            setFormattedValue(
                binding.labelOne,
                horizontalValue
            )
            if (mmPosition >= 5 && index < horizontalLabels.size) {
                val cofi = 2 - Math.abs(mmPosition - (index * 10) - 10) / 5
                horizontalLabels[index].scaleX = (cofi).toFloat()
                horizontalLabels[index].scaleY = (cofi).toFloat()
            }
        }


    }

    /**
     * From API 30 the navigation bars are hidden through insetsController. The legacy
     * immersive-sticky flags are set on every version.
     */
    public override fun onResume() {
        super.onResume()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController!!.hide(WindowInsets.Type.navigationBars())
            WindowInsetsHelper.configureBehavior(window.insetsController!!)
        }
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)

    }

    /**
     * Drags the handle and shadow markers and the protractor's iconOne. Returning true on
     * ACTION_DOWN claims the gesture so that later ACTION_MOVE events arrive here. Other actions
     * return false.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {

        when (event.action) {

            MotionEvent.ACTION_DOWN -> {
                touchOffsetX = v.x - event.rawX
                touchOffsetY = v.y - event.rawY
                // The label for the marker being grabbed is raised so it draws above the other
                // children.
                if (v.id == R.id.handle) {
                    binding.labelTwo.bringToFront()
                }
                if (v.id == R.id.shadow) {
                    binding.labelOne.bringToFront()
                }

            }

            MotionEvent.ACTION_MOVE -> {

                val rawX = event.rawX + touchOffsetX
                val rawY = event.rawY + touchOffsetY

                if (v.id == R.id.handle) {

                    // Moves that would put the handle above 20dp or more than 20dp past the screen
                    // bottom are consumed without moving it.
                    if (rawY <= Dimens.Units
                            .dpToPixelsY(20f) ||
                        (rawY >= Dimens.metrics.heightPixels + Dimens.Units
                            .dpToPixelsY(
                                20f
                            ))
                    ) {
                        return true
                    }
                    v.animate().y(rawY).setDuration(0).start()
                    updateVerticalRuler(rawY)

                }
                if (v.id == R.id.shadow) {
                    // The shadow stays between 20dp past the left edge and 50dp short of the right
                    // edge.
                    if ((rawX <= -Dimens.Units
                            .dpToPixelsX(20f)
                                || rawX >= Dimens.metrics.widthPixels - Dimens.Units
                            .dpToPixelsX(50f))
                    ) {
                        return true
                    }
                    v.animate().x(rawX).setDuration(0).start()
                    updateHorizontalRuler(rawX)
                }

                // iconOne is not moved itself; its would-be position, shifted by 40dp and 24dp,
                // becomes the RulerView's touch point, and the view is unlocked and redrawn.
                if (v.id == R.id.iconOne) {

                    rulerView.touchX = rawX.plus(
                        Dimens
                            .Units.dpToPx(40f)
                    )
                    rulerView.touchY = rawY.plus(
                        Dimens
                            .Units.dpToPx(24f)
                    )
                    rulerView.isLocked = false
                    rulerView.invalidate()
                }


            }

            else -> return false
        }
        return true
    }

    /**
     * isExpanded must not be null because of the !!. The arrow rotates by 180 degrees on every
     * call, while opening or closing depends only on whether the footer is GONE. Opening refreshes
     * the unit display and animates the footer height to 192dp; closing animates it to 0.
     */
    fun toggleMenu(isExpanded: Boolean?) {
        if (isExpanded!!) {
            binding.iconTwo.animate().rotationBy(180f).setDuration(300).start()
        } else {
            binding.iconTwo.animate().rotationBy(-180f).setDuration(350).start()
        }
        if (binding.footerPanel.root.visibility == View.GONE) {
            updateUnitDisplay()
            val inProcess = Ref.BooleanRef()
            val target_height = Dimens.Units
                .dpToPx(192f)
            val animator = ValueAnimator.ofInt(
                binding.footerPanel.root.height, target_height
            )
            animator.addUpdateListener(HeightAnimatorListener(inProcess, binding.footerPanel.root))
            animator.interpolator = DecelerateInterpolator()
            animator.duration = 350
            animator.start()
        } else {
            val valueAnimator = ValueAnimator.ofInt(
                binding.footerPanel.root.height, Dimens.Units
                    .dpToPx(0f)
            )
            valueAnimator.interpolator = DecelerateInterpolator()
            valueAnimator.addUpdateListener(
                HeightUpdateListener(
                    binding.footerPanel.root,
                    2
                )
            )
            valueAnimator.interpolator = DecelerateInterpolator()
            valueAnimator.duration = 400
            valueAnimator.start()
        }
    }

    /**
     * Hides every footer item and shows the one for the current mode. It then converts the stored
     * readings between mm and inches as needed and rewrites both labels.
     */
    fun updateUnitDisplay() {
        menuItems?.forEach { it.visibility = View.GONE }
        val unitMode = Theme.rulerUnitMode
        when (unitMode) {
            0 -> {
                // Values held in inches are turned into mm when switching to mm or cm; inch mode
                // divides values held in mm. A repeat call (the menu opening) or a switch between
                // mm and cm leaves them: cm mode keeps them in mm too, and setFormattedValue
                // divides by 10 when displaying them.
                if (valuesInInches) {
                    verticalValue *= 25.4
                    horizontalValue *= 25.4
                }
                binding.footerPanel.firstItem.visibility = View.VISIBLE
            }

            1 -> {
                if (valuesInInches) {
                    verticalValue *= 25.4
                    horizontalValue *= 25.4
                }
                binding.footerPanel.secondItem.visibility = View.VISIBLE
            }

            2 -> {
                if (!valuesInInches) {
                    verticalValue /= 25.4
                    horizontalValue /= 25.4
                }
                binding.footerPanel.thirdItem.visibility = View.VISIBLE
            }

            // The protractor modes leave the readings unconverted.
            3 -> {
                binding.footerPanel.fourthItem.visibility = View.VISIBLE
            }

            4 -> {
                binding.footerPanel.fifthItem.visibility = View.VISIBLE
            }
        }
        // Example: horizontal 50.8 mm and a switch to mode 2 gives 50.8 / 25.4 = 2.0 in, and
        // valuesInInches becomes true. Back in mode 0 the value is 2.0 × 25.4 = 50.8 mm again.
        if (unitMode <= 2) valuesInInches = unitMode == 2
        setFormattedValue(binding.labelTwo, verticalValue)
        setFormattedValue(binding.labelOne, horizontalValue)
    }

    companion object {
        const val DEFAULT_UNIT = 0

        /**
         * Formats with two decimals and RoundingMode.UP, which rounds away from zero: 56.831
         * becomes "56.84 mm", mode 1 prints 5.6831 as "5.69 cm", and mode 2 prints 2.2275 as "2.23
         * in". Other modes get a fixed two-letter text. The last two characters (the unit, or all
         * of that fixed text) are grey.
         */
        @JvmStatic
        fun setFormattedValue(view: TextView, value: Double) {
            val decimalFormat = DecimalFormat("0.00")
            decimalFormat.roundingMode = RoundingMode.UP

            var unit = if (Theme.rulerUnitMode == 0) {
                "${decimalFormat.format(value)} mm"
            } else {
                "ab"
            }

            if (Theme.rulerUnitMode == 1) {
                unit = "${decimalFormat.format(value / 10)} cm"
            }

            if (Theme.rulerUnitMode == 2) {
                unit = "${decimalFormat.format(value)} in"
            }

            val spannableString = SpannableString(unit)
            val colorSpan = ForegroundColorSpan(Color.parseColor("#888888"))
            spannableString.setSpan(
                colorSpan, unit.length - 2, unit.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            view.text = spannableString
        }
    }
}
