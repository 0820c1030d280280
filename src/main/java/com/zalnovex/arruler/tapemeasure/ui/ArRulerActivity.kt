/*
 * Hosts the AR measuring screen: it builds the view binding by hand, sets up the AR session and
 * ads, and routes button clicks to a shared MeasureController and to the ArRulerSurface view. A
 * tool index from 0 to 8 flows from openTool through updateToolIcon into Theme.pressCount, and the
 * click handlers read that value back to decide which buttons to show. Measured points live in
 * mainController.anchors; the clone button moves the last shape's points onto
 * mainController.undoStack, and the help_1 button puts them back. Settings, try counters and offer
 * counters are kept in the "ABI_APP_RULER_SETTINGS" shared preferences, and RemoteConfig values
 * decide whether ads, offers and try limits apply. The lifecycle methods pause, resume and close
 * the AR session only once mainController has been assigned.
 */
package com.zalnovex.arruler.tapemeasure.ui

import app.ruler.callbacks.AppConstants
import app.ruler.callbacks.AppConstants.purchaseList
import app.ruler.callbacks.ActionRunnable2
import app.ruler.callbacks.ArRulerClickHandler
import app.ruler.callbacks.AvailabilityConsumer
import app.ruler.callbacks.MultiSourceAdapter
import app.ruler.callbacks.ArRulerTagReader
import app.ruler.dialog.ConfirmDialog
import app.ruler.dialog.ToolPickerDialog
import app.ruler.dialog.ToolTutorialDialog
import app.ruler.dialog.FlashSaleFragment
import app.rating.ArSessionPauser
import app.rating.ConnectionUtils
import app.rating.isFlashSaleActive
import app.rating.setFullscreen
import D8.ShowcaseViewHolder
import E8.ShowcaseDismissType
import E8.ShowcaseGravity
import E8.ShowcasePointerType
import insets.WindowInsetsHelper
import app.view.ViewFinder
import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsets
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.zalnovex.arruler.tapemeasure.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.tabs.TabLayout
import com.google.ar.core.ArCoreApk
import com.google.firebase.analytics.FirebaseAnalytics
import app.ads.AdConfig
import app.ads.AdManager
import app.ads.PreferencesHelper
import app.ads.RemoteConfig
import java.util.ArrayList
import java.util.Locale
import app.databinding.ButtonGridBinding
import app.databinding.MainScreenBinding
import app.databinding.TabsBinding
import app.notifications.AnalyticsTracker
import ar.ArSessionFactory.Holder as ArSessionHolder
import model.AnchorRecord
import app.render.Theme
import measure.MeasureController
import callbacks.ArRulerCallback

/**
 * Acts as the ArRulerCallback for the surface, and trackTryCount depends on that, because it casts
 * the surface's callback back to this class.
 */
class ArRulerActivity : AppCompatActivity(), View.OnClickListener, ArRulerCallback {
    /**
     * Built field by field in onCreate rather than by an inflate helper, so any method that reads
     * it before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var binding: MainScreenBinding
    /**
     * This class never assigns it. While it is null, onPause, onResume and onDestroy leave the AR
     * session alone, but the onClick branches dereference it with !! and throw.
     */
    var mainController: MeasureController? = null
    lateinit var mHandlerThread: HandlerThread
    /**
     * Index into purchaseList of the tool chosen last in openTool. It uses the same 0 to 8
     * numbering as the analytics events and the icons.
     */
    var selectedTool = 0
    var toolPicker: ToolPickerDialog? = null
    /**
     * Set by onBackPressed the first time it shows the flash sale offer. Because of this, each
     * activity instance offers it at most once and the next back press finishes.
     */
    var isOfferShown = false
    var anchorCount: Long = 0 // Points committed with the add button
    @JvmField var lastTime: Long = 0 // When the guide tips were last set up
    @JvmField val handler: Handler = Handler()
    /**
     * Page shown by the tab pager. The update runnable advances it and wraps it back to
     * startIndex.
     */
    var currentPage = startIndex
    /**
     * Moves the pager one page forward without animation. With 3 items the pages go 0, 1, 2, and
     * then 3 equals itemCount, so the page resets to 0. While the adapter is null the index just
     * keeps growing.
     */
    @JvmField val update = Runnable {
        currentPage++
        if (binding.tabsPanel.viewPager.adapter != null && currentPage == binding.tabsPanel.viewPager.adapter!!.itemCount) {
            currentPage = startIndex
            binding.tabsPanel.viewPager.setCurrentItem(currentPage, false)
        } else {
            binding.tabsPanel.viewPager.setCurrentItem(currentPage, false)
        }
    }
    @JvmField val delay: Long = 3000

    /**
     * Selects the tool at position and either shows the tool tutorial dialog first or goes
     * straight to updateToolIcon. A position outside purchaseList, or an empty list, changes
     * nothing except the showcase and the immersive flags.
     */
    fun openTool(position: Int) {
        val prefs = getSharedPreferences("ABI_APP_RULER_SETTINGS", MODE_PRIVATE)
        // The showcase hint on the reset button appears only once, because the flag is written
        // false right after the first show. The write is asynchronous through edit { }.
        if (prefs.getBoolean("SETTINGS_SHOWCASE_TUTORIAL", true)) {
            ShowcaseViewHolder(this, binding.resetButton).apply {
                arrowPosition = ShowcaseGravity.auto
                targetMode = ShowcaseDismissType.targetView
                skipMode = ShowcasePointerType.circle
                setTitle(getString(R.string.reset_measurement))
                show()
            }
            prefs.edit {
                putBoolean("SETTINGS_SHOWCASE_TUTORIAL", false)
            }
        }

        // From API 30 the navigation bar is hidden through WindowInsetsController, and the
        // deprecated flags below are still set for older releases. onResume repeats the same steps
        // because immersive mode is lost when the window regains focus.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController!!.hide(WindowInsets.Type.navigationBars())
            WindowInsetsHelper.configureBehavior(window.insetsController!!)
        }
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        if (purchaseList.isNotEmpty() && position < purchaseList.size) {
            selectedTool = position
            // Each tool index has its own analytics event name, so this mapping must stay in step
            // with the icon mapping in updateToolIcon. Any index above 8 logs nothing.
            when (position) {
                0 -> logEvent("android_click_tool_line_height")
                1 -> logEvent("android_click_tool_distance")
                2 -> logEvent("android_click_tool_rectangle")
                3 -> logEvent("android_click_tool_angle")
                4 -> logEvent("android_click_tool_polyline")
                5 -> logEvent("android_click_tool_polygon")
                6 -> logEvent("android_click_tool_circle")
                7 -> logEvent("android_click_tool_cube")
                8 -> logEvent("android_click_tool_cylinder")
            }
            // An unlocked, non-pro tool shows the tutorial dialog, whose ArRulerClickHandler
            // listener takes over from here. Every other tool skips the tutorial and updates the
            // icon at once.
            if (!purchaseList[position].isLocked && !purchaseList[selectedTool].isPro) {
                // Marks the first use of the tool, so trackTryCount will count it. That method
                // only counts tools whose tries is above 0.
                if (!purchaseList[position].isLocked && purchaseList[selectedTool].tries == 0) purchaseList[selectedTool].tries = 1
                ToolTutorialDialog().also { d ->
                    d.listener = ArRulerClickHandler(this)
                    // DialogFragment.show throws IllegalStateException if called after the
                    // activity saved its state. The error is ignored, so the dialog simply does
                    // not appear.
                    try {
                        if (!d.isAdded) {
                            d.show(supportFragmentManager, "")
                        }
                    } catch (_: Exception) {
                    }
                }
            } else {
                updateToolIcon(selectedTool)
            }
        }
    }

    /**
     * Applies a tool choice to the UI: it counts a try, records the tool in Theme.pressCount,
     * closes the picker and sets the tool's icon. The bottom bar is hidden even when index is out
     * of range.
     */
    fun updateToolIcon(index: Int) {
        binding.bottomBar.visibility = View.GONE
        if (purchaseList.isNotEmpty() && index < purchaseList.size) {
            // A try is counted only when the tool actually changes and is unlocked. Picking tool 2
            // twice in a row counts once, because pressCount is already 2 the second time.
            if (Theme.pressCount != index && !purchaseList[index].isLocked) {
                trackTryCount(index)
            }
            // onClick reads this value to tell polyline and polygon (4 and 5) apart from the other
            // tools.
            Theme.pressCount = index
            try {
                // dismissAllowingStateLoss avoids the state-loss exception that plain dismiss
                // raises after onSaveInstanceState.
                if (toolPicker != null && toolPicker!!.isAdded) {
                    toolPicker!!.dismissAllowingStateLoss()
                }
            } catch (_: Exception) {
            }
            // Hidden first so that only the circle tool (6) shows the frame. Its click toggles
            // Theme.circleInputMode.
            binding.resultFrame.visibility = View.GONE
            when (index) {
                0 -> {
                    binding.controlsPanel.icon.setImageResource(R.drawable.custom_height)
                }

                1 -> {
                    binding.controlsPanel.icon.setImageResource(R.drawable.custom_distance)
                }

                2 -> {
                    binding.controlsPanel.icon.setImageResource(R.drawable.custom_rectangle)
                }

                3 -> {
                    binding.controlsPanel.icon.setImageResource(R.drawable.custom_angle)
                }

                4 -> {
                    binding.controlsPanel.icon.setImageResource(R.drawable.custom_multi_distance)
                }

                5 -> {
                    binding.controlsPanel.icon.setImageResource(R.drawable.custom_shape)
                }

                6 -> {
                    binding.controlsPanel.icon.setImageResource(R.drawable.custom_circle)
                    binding.resultFrame.visibility = View.VISIBLE
                }

                7 -> {
                    binding.controlsPanel.icon.setImageResource(R.drawable.custom_cube)
                }

                8 -> {
                    binding.controlsPanel.icon.setImageResource(R.drawable.custom_cylinder)
                }

            }
        }
    }

    /**
     * Opens the tool picker, but only once the surface reports that the current measurement is
     * complete. Otherwise the call returns silently.
     */
    fun showToolPicker(openedFrom: String?) {
        if (!binding.rulerSurface.isMeasureComplete()) {
            return
        }
        val args = Bundle()
        // Tells the picker where it was opened from. A null openedFrom is stored as is.
        args.putString("SHOW_TOOLS_FROM", openedFrom)
        toolPicker = ToolPickerDialog().apply {
            arguments = args
        }
        try {
            if (!toolPicker!!.isAdded) {
                toolPicker!!.show(supportFragmentManager, "")
            }
        } catch (_: Exception) {
        }
    }

    /** Shows a result message delivered from a background task. */
    fun onResult(text: String) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }

    /**
     * Creates the AnalyticsTracker singleton on first use, using the application context so that
     * no activity is held. Every later call reuses that instance.
     */
    private fun logEvent(event: String) {
        if (AnalyticsTracker.instance == null) {
            val tracker = AnalyticsTracker()
            if (tracker.firebaseAnalytics == null) {
                tracker.firebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext)
            }
            AnalyticsTracker.instance = tracker
        }
        AnalyticsTracker.instance!!.logEvent(event)
    }

    // Looks up a child view and fails like a generated view binding when it is missing
    private fun <T : View> findRequired(parent: View, id: Int): T {
        @Suppress("UNCHECKED_CAST")
        return ViewFinder.find(id, parent) as T?
            ?: throw NullPointerException(
                "Missing required view with ID: " + parent.resources.getResourceName(id)
            )
    }

    /**
     * Hands an ActionRunnable2 for this activity to ArSessionPauser.runWhenPaused before the
     * normal finish runs.
     */
    override fun finish() {
        ArSessionPauser.runWhenPaused(ActionRunnable2(this, 0))
        super.finish()
    }

    /**
     * Inflates main_screen, then looks up every required child and assembles the bindings by hand.
     * After that it starts the camera permission and ARCore checks, then the banner and
     * interstitial ad loading.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = LayoutInflater
            .from(this)
            .inflate(
                R.layout.main_screen,
                null,
                false
            )

        // Each lookup throws NullPointerException with the resource name if the view is missing,
        // so a layout change fails here and not later.
        val backButton = findRequired<ImageView>(
            rootView,
            R.id.back_button
        )

        val cameraFrame = findRequired<FrameLayout>(
            rootView,
            R.id.camera_frame
        )

        val holder = findRequired<ImageView>(
            rootView,
            R.id.holder
        )

        val hairline = findRequired<View>(
            rootView,
            R.id.hairline
        )

        val flashButton = findRequired<ImageView>(
            rootView,
            R.id.button_flash
        )

        val resetButton = findRequired<ImageView>(
            rootView,
            R.id.button_reset
        )

        val measureGroup = findRequired<Group>(
            rootView,
            R.id.measure_group
        )

        // The result is discarded. The lookup only makes inflation fail if the layout lacks this
        // view.
        findRequired<CircularProgressIndicator>(
            rootView,
            R.id.measure_spinner_1
        )

        val includeButtonGrid = findRequired<View>(
            rootView,
            R.id.include_button_grid
        )

        // These five views come from the included button grid, not the root. Searching rootView
        // for them would fail.
        val icon = findRequired<ImageView>(
            includeButtonGrid,
            R.id.icon
        )

        val cellOne = findRequired<FrameLayout>(
            includeButtonGrid,
            R.id.cell_one
        )

        val cellTwo = findRequired<FrameLayout>(
            includeButtonGrid,
            R.id.cell_two
        )

        val cellThree = findRequired<FrameLayout>(
            includeButtonGrid,
            R.id.cell_three
        )

        val cellFour = findRequired<FrameLayout>(
            includeButtonGrid,
            R.id.cell_four
        )

        // Argument order must match the ButtonGridBinding constructor. Swapped cells would compile
        // and only behave wrongly at run time, because all four are FrameLayouts.
        val buttonGridControlsPanel = ButtonGridBinding(icon,cellOne,cellTwo,cellThree,cellFour)

        val rulerSurface = findRequired<ArRulerSurface>(
            rootView,
            R.id.ruler
        )

        val toolGroup = findRequired<Group>(
            rootView,
            R.id.tool_group
        )

        val hintGroup = findRequired<Group>(
            rootView,
            R.id.hint_group
        )

        findRequired<ImageView>(
            rootView,
            R.id.help
        )

        val hintAnimView = findRequired<LottieAnimationView>(
            rootView,
            R.id.hint_anim_view
        )

        val bottomBar = findRequired<RelativeLayout>(
            rootView,
            R.id.bottom_bar
        )

        val helpButton = findRequired<ImageView>(
            rootView,
            R.id.help_1
        )

        val resultFrame = findRequired<FrameLayout>(
            rootView,
            R.id.result_frame
        )

        val moreToolsLock = findRequired<ImageView>(
            rootView,
            R.id.more_tools_lock
        )

        val shimmerViewContainer = findRequired<ShimmerFrameLayout>(
            rootView,
            R.id.shimmer_view_container
        )

        val includeTabs = findRequired<View>(
            rootView,
            R.id.include_tabs
        )

        val tabLayout = findRequired<TabLayout>(
            includeTabs,
            R.id.tabLayout
        )

        val viewPager = findRequired<ViewPager2>(
            includeTabs,
            R.id.viewPager
        )

        val tabsPanel = TabsBinding(tabLayout,viewPager)

        findRequired<TextView>(
            rootView,
            R.id.measure_spinner_text
        )

        val txtMesureUnit = findRequired<TextView>(
            rootView,
            R.id.txt_mesure_unit
        )

        val btnClone = findRequired<ImageView>(
            rootView,
            R.id.btn_clone
        )

        // The nineteen views are passed by position, so this order must match MainScreenBinding.
        // Several adjacent arguments share a type, so a swap is not caught by the compiler.
        this.binding = MainScreenBinding(rootView as ConstraintLayout,backButton,cameraFrame,hairline,flashButton,resetButton,measureGroup,buttonGridControlsPanel,rulerSurface,toolGroup,hintGroup,hintAnimView,bottomBar,helpButton,resultFrame,moreToolsLock,tabsPanel,txtMesureUnit,btnClone)



        setContentView(this.binding.root)

        // Called after setContentView, so the window's decor view already exists.
        setFullscreen(this)
        val cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)

        // With the permission already granted, ARCore availability is checked at once. Otherwise
        // it is checked from onRequestPermissionsResult after the user answers.
        if (cameraPermission == PackageManager.PERMISSION_GRANTED) {
            run {
                ArCoreApk.getInstance().checkAvailabilityAsync(
                    this,
                    AvailabilityConsumer(this)
                )
            }
        } else {
            // Request code 0 is not examined in onRequestPermissionsResult, which looks only at
            // the first grant result.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA),
                0
            )
        }
        // The banner goes into cameraFrame only for users who are not pro and only on first
        // launch. In every other case the frame is hidden, so it takes no space.
        if ((
                    !getSharedPreferences(
                        "ABI_APP_RULER_SETTINGS",
                        MODE_PRIVATE
                    ).getBoolean("SETTINGS_IS_PRO", false)) && AppConstants.firstLaunch
        ) {
            // RemoteConfig is created lazily wherever it is needed. The same null check appears
            // before each use in this class.
            if (RemoteConfig.instance == null) {
                RemoteConfig.instance = RemoteConfig()
            }
            // The remote value is lowercased before the substring test, so a value such as
            // "Banner" also selects the banner.
            if (RemoteConfig.instance!!.getValue("android_ad_ar_ruler").asString().lowercase(Locale.getDefault())
                    .contains("banner")
            ) {
                AdManager.getInstance(this).loadBanner(
                    this,
                    "YOUR_BANNER_AD_UNIT_ID",
                    2,
                    binding.cameraFrame,
                    null
                )
            } else {
                binding.cameraFrame.visibility = View.GONE
            }
        } else {
            binding.cameraFrame.visibility = View.GONE
        }

        // The pro flag is read again here instead of reusing the check above, because the
        // interstitial conditions differ from the banner conditions.
        if (!getSharedPreferences(
                "ABI_APP_RULER_SETTINGS",
                MODE_PRIVATE
            ).getBoolean("SETTINGS_IS_PRO", false)
        ) {
            if (RemoteConfig.instance == null) {
                RemoteConfig.instance = RemoteConfig()
            }
            // The interstitial is loaded if either remote flag is on, but still only on first launch
            // for non-pro users.
            if (RemoteConfig.instance!!.getBoolean("android_inter_physical_ruler") || RemoteConfig.instance!!.getBoolean(
                    "android_inter_show_capture"
                )
            ) {
                if (AppConstants.firstLaunch) {
                    val ids = AdConfig(
                        "YOUR_INTERSTITIAL_AD_UNIT_ID_1",
                        "YOUR_INTERSTITIAL_AD_UNIT_ID_2",
                        "YOUR_INTERSTITIAL_AD_UNIT_ID_3"
                    )
                    // Both callbacks are separate ArRulerTagReader instances built with the same
                    // argument. attempt = 1 is passed to loadInterstitial as given.
                    val onLoaded = ArRulerTagReader(0)
                    AdManager.getInstance(
                        this
                    )
                        .loadInterstitial(
                            ids, onLoaded = onLoaded,
                            onFailed = ArRulerTagReader(0), attempt = 1
                        )
                }
            }
        }
    }

    /**
     * The surface is paused before the session. A failing session.pause() is ignored, so onPause
     * always completes.
     */
    public override fun onPause() {
        super.onPause()
        if (mainController != null) {
            binding.rulerSurface.onPause()
            val session = ArSessionHolder.instance.session
            try {
                session?.pause()
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Restarts the ARCore availability check once the camera permission is granted. On denial or
     * an empty result only the superclass runs, and the screen stays without AR.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            ArCoreApk.getInstance().checkAvailabilityAsync(this, AvailabilityConsumer(this))
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Restores immersive mode, then resumes the AR session before the surface. This is the reverse
     * of the order in onPause.
     */
    public override fun onResume() {
        super.onResume()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController!!.hide(WindowInsets.Type.navigationBars())
            WindowInsetsHelper.configureBehavior(window.insetsController!!)
        }
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        if (mainController != null) {
            val session = ArSessionHolder.instance.session
            try {
                session?.resume()
            } catch (_: Exception) {
                // A session that cannot resume is dropped from the shared holder, so later
                // lifecycle calls see null and skip it.
                ArSessionHolder.instance.session = null
            }
            binding.rulerSurface.onResume()
        }
    }

    /**
     * Closes the shared session and clears the holder even if close throws before the assignment
     * runs. The controller's weak reference is cleared so it no longer points at this activity.
     */
    public override fun onDestroy() {
        super.onDestroy()
        if (mainController != null) {
            val holder = ArSessionHolder.instance
            try {
                holder.session?.close()
                holder.session = null
            } catch (_: Exception) {
            }
            mainController!!.weakRef.clear()
        }
    }

    @SuppressLint("NonConstantResourceId")
    override fun onClick(v: View) {
        // Each button in the layout that sends clicks here is matched by its view id. Ids not
        // listed are ignored.
        when (v.id) {
            // Commits the pending point only if the surface has an anchor. It then swaps cellThree
            // for cellFour and counts the point in anchorCount.
            R.id.cell_two -> {
                if (binding.rulerSurface.hasAnchor) {
                    run {
                        mainController!!.history.events.add(mainController!!.pendingEvent)
                        anchorCount++
                        binding.controlsPanel.cellFour.visibility = View.VISIBLE
                        binding.controlsPanel.cellThree.visibility = View.GONE
                        val mode = Theme.pressCount
                        // For polyline (4) and polygon (5) the shape stays open after each point,
                        // so cellThree stays visible and clickedFlag is reset to false.
                        if (mode == 4 || mode == 5) {
                            binding.rulerSurface.clickedFlag = false
                            binding.controlsPanel.cellFour.visibility = View.GONE
                            binding.controlsPanel.cellThree.visibility = View.VISIBLE
                        }
                        // Adding a point makes earlier cloned shapes unrestorable. The undo stack
                        // is emptied and the restore button (help_1) is hidden.
                        mainController!!.undoStack.clear()
                        mainController!!.undoStack = ArrayList()
                        binding.helpButton.visibility = View.GONE
                    }
                }
            }

            // Closes the open shape: it sets clickedFlag and commits the pending event, then shows
            // cellFour in place of cellThree.
            R.id.cell_three -> {
                binding.controlsPanel.cellFour.visibility = View.VISIBLE
                binding.controlsPanel.cellThree.visibility = View.GONE
                binding.rulerSurface.clickedFlag = true
                mainController!!.history.events.add(mainController!!.pendingEvent)
            }

            // Restores the most recent entry from the undo stack. Entries are pushed at index 0,
            // so undoStack[0] is the newest and its points are appended to the end of anchors.
            R.id.help_1 -> {
                val controller = mainController!!
                if (controller.undoStack.isNotEmpty()) {
                    val list = controller.undoStack[0]
                    controller.undoStack.removeAt(0)
                    controller.anchors.addAll(list)
                }
                // The restore button stays visible while entries remain. Three clones need three
                // presses to bring every shape back.
                if (mainController!!.undoStack.size == 0) {
                    binding.helpButton.visibility = View.GONE
                }
            }

            // Removes the last measured shape from anchors and pushes its points onto the undo
            // stack, up to 10 stored entries. At 10 entries nothing is removed, and only the
            // button visibility is updated.
            R.id.btn_clone -> {
                binding.rulerSurface.planeAligned = false
                val controller = mainController!!
                val removed = ArrayList<AnchorRecord>()
                if (controller.undoStack.size < 10) {
                    // Moves the points of the last measured shape onto the stack so they can be restored
                    synchronized(controller.anchors) {
                        if (controller.anchors.isNotEmpty()) {
                            // Only the last point is examined. Its type decides which of the
                            // blocks below walks back through the list.
                            var last = controller.anchors[controller.anchors.size - 1]
                            // A distance takes its last point and, if the one before is a start
                            // point (kind 0), that point too. At most two points are taken.
                            if (last.isDistance()) {
                                // Points are inserted at index 0, so removed keeps them in their
                                // original order and a restore appends them as they were. For
                                // example, [S(kind 0), E] as a distance becomes removed = [S, E].
                                removed.add(0, last)
                                controller.anchors.remove(last)
                                if (controller.anchors.isNotEmpty()) {
                                    val start = controller.anchors[controller.anchors.size - 1]
                                    if (start.kind == 0 && start.isDistance()) {
                                        removed.add(0, start)
                                        controller.anchors.remove(start)
                                    }
                                }
                            }
                            // Points with mode 1 are taken on their own, one per press.
                            if (last.mode == 1) {
                                removed.add(0, last)
                                controller.anchors.remove(last)
                            }
                            if (last.isAngle()) {
                                // Walks back through points of the same shape until it reaches its
                                // start point (kind 0), then removes that start point as
                                // well. Each later block does the same for its own shape type.
                                while (controller.anchors.isNotEmpty() && last.isAngle() && last.kind != 0) {
                                    removed.add(0, last)
                                    controller.anchors.remove(last)
                                    last = controller.anchors[controller.anchors.size - 1]
                                }
                                // For example, in [A0(kind 0), A1, A2], all angle points, the loop
                                // takes A2 and then A1 and stops at A0. This check then takes A0,
                                // so removed = [A0, A1, A2].
                                if (controller.anchors.isNotEmpty() && last.isAngle() && last.kind == 0) {
                                    removed.add(0, last)
                                    controller.anchors.remove(last)
                                }
                            }
                            if (last.isPolygon()) {
                                while (controller.anchors.isNotEmpty() && last.isPolygon() && last.kind != 0) {
                                    removed.add(0, last)
                                    controller.anchors.remove(last)
                                    last = controller.anchors[controller.anchors.size - 1]
                                }
                                if (controller.anchors.isNotEmpty() && last.isPolygon() && last.kind == 0) {
                                    removed.add(0, last)
                                    controller.anchors.remove(last)
                                }
                            }
                            if (last.isRectangle()) {
                                while (controller.anchors.isNotEmpty() && last.isRectangle() && last.kind != 0) {
                                    removed.add(0, last)
                                    controller.anchors.remove(last)
                                    last = controller.anchors[controller.anchors.size - 1]
                                }
                                if (controller.anchors.isNotEmpty() && last.isRectangle() && last.kind == 0) {
                                    removed.add(0, last)
                                    controller.anchors.remove(last)
                                }
                            }
                            if (last.isPath()) {
                                while (controller.anchors.isNotEmpty() && last.isPath() && last.kind != 0) {
                                    removed.add(0, last)
                                    controller.anchors.remove(last)
                                    last = controller.anchors[controller.anchors.size - 1]
                                }
                                if (controller.anchors.isNotEmpty() && last.isPath() && last.kind == 0) {
                                    removed.add(0, last)
                                    controller.anchors.remove(last)
                                }
                            }
                            if (last.isCircle()) {
                                while (controller.anchors.isNotEmpty() && last.isCircle() && last.kind != 0) {
                                    removed.add(0, last)
                                    controller.anchors.remove(last)
                                    last = controller.anchors[controller.anchors.size - 1]
                                }
                                if (controller.anchors.isNotEmpty() && last.isCircle() && last.kind == 0) {
                                    removed.add(0, last)
                                    controller.anchors.remove(last)
                                }
                            }
                            if (last.isBox()) {
                                while (controller.anchors.isNotEmpty() && last.isBox() && last.kind != 0) {
                                    removed.add(0, last)
                                    controller.anchors.remove(last)
                                    last = controller.anchors[controller.anchors.size - 1]
                                }
                                if (controller.anchors.isNotEmpty() && last.isBox() && last.kind == 0) {
                                    removed.add(0, last)
                                    controller.anchors.remove(last)
                                }
                            }
                            if (last.isCylinder()) {
                                while (controller.anchors.isNotEmpty() && last.isCylinder() && last.kind != 0) {
                                    removed.add(0, last)
                                    controller.anchors.remove(last)
                                    last = controller.anchors[controller.anchors.size - 1]
                                }
                                if (controller.anchors.isNotEmpty() && last.isCylinder() && last.kind == 0) {
                                    removed.add(0, last)
                                    controller.anchors.remove(last)
                                }
                            }
                        }
                    }
                    // An empty result, such as when anchors was empty, pushes nothing. That keeps
                    // the stack free of entries that restore nothing.
                    if (removed.isNotEmpty()) {
                        controller.undoStack.add(0, removed)
                    }
                }
                // The restore button reflects the stack after this press, so it appears as soon as
                // one shape has been saved.
                if (mainController!!.undoStack.size > 0) {
                    binding.helpButton.visibility = View.VISIBLE
                } else {
                    binding.helpButton.visibility = View.GONE
                }
            }

            // Flips circleInputMode between 0 and 1 (1 - 0 = 1, 1 - 1 = 0) and swaps backButton's
            // image to match. Only the switch to 1 is logged.
            R.id.result_frame -> {
                Theme.circleInputMode = 1 - Theme.circleInputMode
                if (Theme.circleInputMode == 0) {
                    binding.backButton.setImageResource(R.drawable.dim_area_off)
                } else {
                    binding.backButton.setImageResource(R.drawable.dim_area_on)
                    logEvent("android_select_circle_d")
                }
            }

            // The flash button id is wired to the back-press logic, so it can end up finishing the
            // screen or showing the offer.
            R.id.button_flash -> onBackPressed()
        }
    }

    /**
     * Reads and writes the counter in the same preferences file. A missing key counts from 0, so
     * the first call stores 1.
     */
    private fun incrementTryCount(str: String) {
        val prefs = getSharedPreferences("ABI_APP_RULER_SETTINGS", MODE_PRIVATE)
        val prevValue = prefs.getInt(str, 0)
        val newValue = prevValue + 1
        getSharedPreferences("ABI_APP_RULER_SETTINGS", MODE_PRIVATE).edit {
            putInt(str, newValue)
        }
    }

    /**
     * Counts a use of a paid tool, then locks the measuring flags on the surface once the total
     * use across all five counters passes the remote limit, unless the user has purchased.
     */
    fun trackTryCount(position: Int) {
        if (!purchaseList[position].isLocked && purchaseList[position].tries > 0) {
            when (position) {
                2 -> incrementTryCount("TRY_RECTANGLE")
                5 -> incrementTryCount("TRY_POLYGON")
                6 -> incrementTryCount("TRY_CIRCLE")
                7 -> incrementTryCount("TRY_CUBE")
                8 -> incrementTryCount("TRY_CYLINDER")
            }
        }
        // Sums the per-tool counters for tools 2, 5, 6, 7 and 8. The other tools have no counter
        // and add nothing.
        val count = (PreferencesHelper.prefs(this).getInt("TRY_RECTANGLE", 0)
                + PreferencesHelper.prefs(this)
            .getInt("TRY_POLYGON", 0)
                + PreferencesHelper.prefs(this).getInt("TRY_CIRCLE", 0)
                + PreferencesHelper.prefs(this).getInt("TRY_CUBE", 0)
                + PreferencesHelper.prefs(this).getInt("TRY_CYLINDER", 0)).toLong()
        if (RemoteConfig.instance == null) {
            RemoteConfig.instance = RemoteConfig()
        }
        val maxTry = RemoteConfig.instance!!.getValue("android_try_tool_max").asLong()
        val isPaid = PreferencesHelper.isPurchased(this)
        // The limit is exceeded only strictly above the maximum. With counters 2+1+0+3+0 = 6 and a
        // maximum of 5, b is true, while a total of exactly 5 leaves it false.
        val b = !isPaid && count > maxTry
        val canvas = binding.rulerSurface
        // The flags are applied only once the surface is ready. Before that, the sum is computed
        // but nothing changes.
        if (canvas.surfaceReady) {
            canvas.triangleFlag = b
            canvas.shapeFlag = b
            canvas.perimeterFlag = b
            canvas.angleFlag = b
            canvas.areaFlag = b
            var ok = false
            if (b) {
                ok = true
            }
            // The cast requires that the surface's callback is this activity class. Any other
            // callback type throws ClassCastException.
            val rulerActivity = canvas.callback as ArRulerActivity
            // measureGroup is shown exactly when the flags above were set to true.
            if (ok) {
                rulerActivity.binding.measureGroup.visibility = View.VISIBLE
            } else {
                rulerActivity.binding.measureGroup.visibility = View.GONE
            }
        }
    }

    /**
     * super.onBackPressed is never called, so every path ends in finish, in a return that keeps
     * the screen, or in showing the offer dialog.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        val fm = supportFragmentManager
        val list = fm.fragments
        // While any fragment is attached, the screen closes only if one of them is a
        // ConfirmDialog. With other fragments only, the press does nothing.
        if (list.isNotEmpty()) {
            for (f in list) {
                if (f is ConfirmDialog) {
                    finish()
                    return
                }
            }
        } else {
            // Offers are considered only for users who are not pro and only while online. Offline
            // or pro users finish at once through the else branch.
            val prefs = getSharedPreferences("ABI_APP_RULER_SETTINGS", MODE_PRIVATE)
            if (!prefs.getBoolean("SETTINGS_IS_PRO", false) && ConnectionUtils.isOnline(this)) {
                if (!isOfferShown) {
                    if (RemoteConfig.instance == null) {
                        RemoteConfig.instance = RemoteConfig()
                    }
                    val maxOfferShows =
                        RemoteConfig.instance!!.remoteConfig.getValue("android_show_best_offer_after_ar_max")
                            .asLong()
                    val offerPrefs =
                        getSharedPreferences("ABI_APP_RULER_SETTINGS", MODE_PRIVATE)
                    // Counts how many times the offer has been shown after AR. It is compared with
                    // the remote maximum; for example, with a maximum of 3 and a count of 2 the
                    // offer shows and the count becomes 3.
                    val count = offerPrefs.getLong("BEST_OFFER_AFTER_AR_TIME", 0)
                    if (isFlashSaleActive(this)) {
                        if (RemoteConfig.instance == null) {
                            RemoteConfig.instance = RemoteConfig()
                        }
                        // Needs both the remote switch and a count below the maximum. Once the
                        // count reaches the maximum, the method falls through to finish.
                        if (RemoteConfig.instance!!.getBoolean("android_showBestOfferAfterAR") && count < maxOfferShows) {
                            // Marked and counted before the dialog is shown, so a failure to show
                            // still uses up one of the allowed offers.
                            isOfferShown = true
                            getSharedPreferences(
                                "ABI_APP_RULER_SETTINGS", MODE_PRIVATE
                            ).edit {
                                putLong("BEST_OFFER_AFTER_AR_TIME", count + 1)
                            }
                            val pauseChecker = MultiSourceAdapter(this, 0)
                            val proPrefs =
                                getSharedPreferences("ABI_APP_RULER_SETTINGS", MODE_PRIVATE)
                            // Pro status and connectivity are read again before showing. Going
                            // offline here shows a toast and returns without finishing.
                            if (!proPrefs.getBoolean("SETTINGS_IS_PRO", false)) {
                                if (!ConnectionUtils.isOnline(this)) {
                                    Toast.makeText(
                                        this,
                                        getString(R.string.no_internet_detected),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    return
                                }
                                logEvent("android_click_premium")
                                FlashSaleFragment().also { e ->
                                    e.listener = pauseChecker
                                    try {
                                        if (!e.isAdded) {
                                            e.show(supportFragmentManager, "")
                                        }
                                    } catch (_: Exception) {
                                    }
                                }
                            }
                            // The screen stays open behind the offer. Closing the offer is left to
                            // the dialog and its MultiSourceAdapter listener.
                            return
                        }
                    }
                }
                // Reached when no flash sale is active, the offer limit has been used up or the
                // offer was already tried.
                finish()
            } else {
                // Reached for pro users or when offline. The screen closes without any offer.
                finish()
            }
        }
    }

    companion object {
        /**
         * First pager page. The update runnable returns to it after the last page.
         */
        const val startIndex = 0

    }

}
