/*
 * Receives ARCore's availability result for the ruler screen and either builds the measuring setup
 * or shows a dialog. When ARCore is supported, it creates a `MeasureController` and gives it a tap
 * helper, empty anchor lists and a touch event at the screen centre. It stores the controller on
 * the activity and, if the controller has no session, requests an ARCore install and creates and
 * configures a session. Next it attaches the click listeners, gives the controller's objects to
 * the ruler surface, and restores the saved unit, tool and sticking settings. When ARCore is not
 * supported, a confirm dialog is shown, and the screen goes back if showing it throws.
 */
package app.ruler.callbacks

import android.content.Context
import android.os.Handler
import android.view.MotionEvent
import app.rating.Dimens
import app.render.GeometryUtils
import ar.ArSessionFactory
import arhelpers.MeasureHistory as TapHelper
import com.zalnovex.arruler.tapemeasure.R
import com.zalnovex.arruler.tapemeasure.ui.ArRulerActivity
import com.google.ar.core.ArCoreApk
import com.google.ar.core.Config
import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException
import com.google.ar.core.exceptions.UnavailableUserDeclinedInstallationException
import app.ruler.dialog.ConfirmDialog
import app.ads.PreferencesHelper as Prefs
import app.ruler.callbacks.AppConstants as AppState
import measure.MeasureController
import showcase.ShowcaseView
import showcasestyle.ShowcaseAutoMode
import showcasestyle.ShowcaseShape
import showcasestyle.ShowcaseTarget
import state.MeasureState
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.function.Consumer

class AvailabilityConsumer(val activity: ArRulerActivity) :
    Consumer<ArCoreApk.Availability> {
    override fun accept(availability: ArCoreApk.Availability) {
        activity.apply {
            if (availability.isSupported) {
                val controller = MeasureController(2)
                controller.activityRef = WeakReference(this)
                controller.tapHelper = TapHelper()
                controller.anchors = ArrayList()
                controller.secondaryAnchors = ArrayList()
                val metrics = Dimens.metrics
                // This builds an ACTION_DOWN event at the centre of the screen, with down and
                // event times of 0. For metrics of 1080×2340 the event is at x = 540, y = 1170.
                controller.motionEvent = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, metrics.widthPixels / 2f, metrics.heightPixels / 2f, 0)
                mainController = controller

                // A session is built only when the controller does not have one yet.
                if (controller.session == null) {
                    try {
                        // The second argument asks for a user-requested install only while no
                        // install has been requested yet. An INSTALL_REQUESTED result sets that
                        // flag, so the next call passes false. Either way, the code goes on to try
                        // creating the session.
                        val installStatus = ArCoreApk.getInstance().requestInstall(
                            controller.activityRef.get(),
                            !controller.installRequested
                        )
                        if (installStatus == ArCoreApk.InstallStatus.INSTALL_REQUESTED) {
                            controller.installRequested = true
                        }
                        val session = ArSessionFactory.Holder.instance.createSession(this)
                        controller.session = session
                        // Turns on plane finding for both horizontal and vertical planes, and auto
                        // focus. The changed config takes effect only once it is passed to
                        // `configure`.
                        if (session != null) {
                            val config = session.config
                            config.planeFindingMode = Config.PlaneFindingMode.HORIZONTAL_AND_VERTICAL
                            config.focusMode = Config.FocusMode.AUTO
                            controller.session.configure(config)
                        }
                    } catch (e: UnavailableDeviceNotCompatibleException) {
                    } catch (e: UnavailableUserDeclinedInstallationException) {
                    }
                }

                // The activity itself handles clicks on these views.
                binding.controlsPanel.cellTwo.setOnClickListener(this)
                binding.resultFrame.setOnClickListener(this)
                binding.controlsPanel.cellThree.setOnClickListener(this)
                binding.flashButton.setOnClickListener(this)

                // The tutorial is considered only when the intent has a non-null action other than
                // the two handled ones. An intent with no action never shows it.
                if (intent != null && intent.action != null) {
                   val action = intent.action
                   // For "clickPlus" and "quickMore", a `PairActionRunnable` carrying the action
                   // is posted 500 ms later on the current thread's looper.
                   when(action) {
                       "clickPlus", "quickMore" -> { Handler().postDelayed(PairActionRunnable(0, this, action), 500) }
                       else -> {
                           val shareData = getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE)
                           // The flag defaults to true, so the tutorial shows on the first run. It
                           // is then stored as false right after `show`, so it appears only once.
                           val showcase = shareData.getBoolean(
                               "SETTINGS_SHOWCASE_TUTORIAL", true)
                           if (showcase) {

                               val str: String = getString(R.string.showcase_tutorial)

                               val showcaseView = ShowcaseView(this, binding.unitText)
                               showcaseView.autoMode = ShowcaseAutoMode.auto
                               showcaseView.target = ShowcaseTarget.targetView
                               showcaseView.shape = ShowcaseShape.circle
                               showcaseView.setTitle(str)
                               showcaseView.show()

                               val edit = getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE).edit()
                               edit.putBoolean("SETTINGS_SHOWCASE_TUTORIAL", false)
                               edit.apply()
                           }
                       }
                   }
                }


                // The remaining controls get small listener objects that hold the activity and an
                // index, or they use the activity directly.
                binding.lockButton.setOnClickListener(DebouncedClick(this, 0))
                binding.unitText.setOnClickListener(TargetClickListener(this, 0))

                binding.controlsPanel.icon.setOnClickListener(IndexedClickListener(this, 0))

                binding.resetButton.setOnClickListener(RulerClickListener(this))
                binding.snapButton.setOnClickListener(this)
                binding.helpButton.setOnClickListener(this)
                binding.controlsPanel.cellFour.setOnClickListener(RulerOptionsClickListener(this))
                binding.controlsPanel.cellOne.setOnClickListener(CapturePressAction(this))

                // The surface receives the controller's tap helper, anchor list and touch event,
                // and the activity is registered as its callback.
                binding.rulerSurface.setTapHelper(controller.tapHelper)
                binding.rulerSurface.setAnchors(controller.anchors)
                binding.rulerSurface.setMotionEvent(controller.motionEvent)
                binding.rulerSurface.setArRulerCallBack(this)
                val surface = binding.rulerSurface
                // The surface gets the held session, the one configured above.
                surface.session = ArSessionFactory.Holder.instance.createSession(surface.context)

                // Falls back to the first unit when the stored one is out of range.
                var unit = 0
                val savedUnit = Prefs.getPrefs(this).getInt("CURRENT_UNIT", 0)
                // A stored value of 3 is kept. A stored value of 7 or -1 gives unit 0, and the
                // saved value is reset to 0.
                if (savedUnit <= 5 && savedUnit >= 0) {
                    unit = savedUnit
                } else {
                    Prefs.setCurrentUnit(0, this)
                }
                MeasureState.unitIndex = unit
                binding.unitText.text = GeometryUtils.UNIT_NAMES[unit]
                updateToolIcon(MeasureState.modeIndex)
                // The emptiness check comes first, so an empty modes list never gets indexed. A
                // locked mode at the current index causes `openTool` to be called for it.
                if (!AppState.modes.isEmpty() && !AppState.modes[MeasureState.modeIndex].isUnlocked) {
                    openTool(MeasureState.modeIndex)
                }
                // Sticking is on unless it has been turned off in the settings.
                binding.rulerSurface.setSticking(Prefs.getPrefs(this).getBoolean("SETTINGS_STICKING", true))
            } else {
                val dialog = ConfirmDialog()
                dialog.dismissCallback = DialogCallback(this, 0)
                // `show` is skipped if the dialog is already added. If showing throws for any
                // reason, `onBackPressed` runs instead.
                try {
                    if (!dialog.isAdded) {
                        dialog.show(supportFragmentManager, "")
                    }
                } catch (e: Exception) {
                    onBackPressed()
                }
            }
        }
    }
}
