/*
 * Runs one of many deferred actions, chosen by the integer kind fixed at construction, against an
 * untyped target that each branch casts to the type it needs. Because the cast happens only inside
 * run(), a target of the wrong type for its kind throws ClassCastException when the Runnable
 * executes, not when it is built. The app branches log anchor-count analytics, flash and capture
 * the ruler surface, open screens, enable a button or set ready flags. The remaining branches pass
 * the target to library methods, and any kind above 28 or below 0 falls to the final else branch.
 */
package app.ruler.callbacks

import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.os.HandlerThread
import android.view.PixelCopy
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import app.notifications.AnalyticsTracker
import app.rating.Dimens
import app.rating.VisibilityAnimationListener
import app.state.StateHolder
import app.tasks.DeferredTask
import com.applovin.impl.c2_2
import com.applovin.impl.k2_2
import com.applovin.impl.w3_2
import com.applovin.impl.y3_2
import com.applovin.impl.y7_2
import com.appsflyer.AFLogger
import com.zalnovex.arruler.tapemeasure.ui.ArRulerActivity
import com.zalnovex.arruler.tapemeasure.ui.ArRulerSurface
import com.zalnovex.arruler.tapemeasure.ui.HomeActivity
import com.zalnovex.arruler.tapemeasure.ui.SelectUnitFirstActivity
import com.zalnovex.arruler.tapemeasure.ui.SubscriptionsActivity
import com.inmobi.media.L8
import com.inmobi.media.Mc
import com.inmobi.media.Ya
import com.inmobi.media.a7_2
import com.inmobi.media.v8_2
import com.ironsource.cs
import com.ironsource.ds
import com.ironsource.ed
import com.ironsource.kd
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.o6_2
import com.ironsource.qr
import java.util.concurrent.atomic.AtomicBoolean

// kind selects which deferred action run() performs on target
class ActionRunnable2(val target: Any, val kind: Int) : Runnable {

    /**
     * This constructor always selects kind 24, which calls onSuccess on the callback; extra is
     * accepted but neither stored nor read.
     */
    constructor(callback: com.facebook.internal.m_2.b_2, extra: com.facebook.internal.l_2) : this(callback, 24)

    override fun run() {
        when (kind) {
            0 -> {
                val activity = target as ArRulerActivity
                when {
                    // Thresholds are tested from highest to lowest, so only the largest one
                    // reached is logged. For example, anchorCount 23 fails 50 and 30, matches 20,
                    // and logs android_tape_anchor_20 alone. Counts below 5 log nothing.
                    activity.anchorCount >= 50L -> {
                        AnalyticsTracker.getInstance(activity.applicationContext).logEvent("android_tape_anchor_50")
                    }
                    activity.anchorCount >= 30L -> {
                        AnalyticsTracker.getInstance(activity.applicationContext).logEvent("android_tape_anchor_30")
                    }
                    activity.anchorCount >= 20L -> {
                        AnalyticsTracker.getInstance(activity.applicationContext).logEvent("android_tape_anchor_20")
                    }
                    activity.anchorCount >= 15L -> {
                        AnalyticsTracker.getInstance(activity.applicationContext).logEvent("android_tape_anchor_15")
                    }
                    activity.anchorCount >= 10L -> {
                        AnalyticsTracker.getInstance(activity.applicationContext).logEvent("android_tape_anchor_10")
                    }
                    activity.anchorCount >= 5L -> {
                        AnalyticsTracker.getInstance(activity.applicationContext).logEvent("android_tape_anchor_5")
                    }
                }
            }
            1 -> {
                val activity = (target as CapturePressAction).activity
                val flashOverlay = activity.binding.overlay
                // The overlay fades from opaque to transparent over 300 ms. With repeatCount 0 the
                // animation plays once, so REVERSE never takes effect.
                val fadeOut = AlphaAnimation(1f, 0f)
                fadeOut.duration = 300
                fadeOut.interpolator = LinearInterpolator()
                fadeOut.repeatCount = 0
                fadeOut.repeatMode = Animation.REVERSE
                fadeOut.setAnimationListener(VisibilityAnimationListener(flashOverlay))
                flashOverlay.startAnimation(fadeOut)
                val metrics = Dimens.metrics
                // The bitmap is sized to the display metrics at 4 bytes per pixel, so a 1080x2340
                // screen needs about 10.1 MB for each capture.
                val bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
                // A fresh HandlerThread is created and started on every capture, and it replaces
                // the activity's previous reference. PixelCopy delivers its result on this
                // thread's looper, so CaptureSaveListener runs off the main thread.
                activity.mHandlerThread = HandlerThread("PixelCopier")
                activity.mHandlerThread.start()
                val view: ArRulerSurface = activity.binding.rulerSurface
                // If the surface is not ready, the flash still plays but no pixels are copied and
                // the listener is never called.
                if (view.surfaceReady) {
                    PixelCopy.request(view, bitmap, CaptureSaveListener(activity, bitmap), Handler(activity.mHandlerThread.looper))
                }
            }
            2 -> {
                val activity = target as HomeActivity
                AnalyticsTracker.getInstance(activity).logEvent("android_click_premium")
                activity.startActivity(Intent(activity, SubscriptionsActivity::class.java))
            }
            3 -> {
                val activity = target as SelectUnitFirstActivity
                activity.binding.btnContinue.isEnabled = true
            }
            4 -> {
                val activity = target as SubscriptionsActivity
                val intent = Intent(activity, HomeActivity::class.java)
                // HomeActivity is launched with this action before the subscriptions screen
                // finishes, so the new screen starts first and this one then leaves the back
                // stack.
                intent.action = "upgrade_premium"
                activity.startActivity(intent)
                println("devuser ---------------- refresh app")
                activity.finish()
            }
            // Kinds 5 and 6 only set a ready flag on the target; nothing else happens.
            5 -> (target as StateHolder).ready = true
            6 -> (target as AtomicBoolean).set(true)
            7 -> DeferredTask.runDeferred(target as DeferredTask)
            // From here on, every kind forwards the target to a library method. Each target must
            // be exactly the type its branch casts to.
            8 -> com.inmobi.media.F_2.a(target as com.inmobi.media.I_2)
            9 -> L8.b(target as L8)
            10 -> Mc.a(target as Mc)
            11 -> com.inmobi.media.Q0_2.d(target as com.inmobi.media.Q0_2)
            12 -> Ya.a(target as Ya)
            13 -> a7_2.a(target as a7_2)
            14 -> v8_2.z(target as v8_2)
            15 -> com.applovin.impl.adview.a_2.q(target as com.applovin.impl.adview.a_2)
            16 -> c2_2.c(target as c2_2)
            17 -> (target as k2_2).notifyDataSetChanged()
            18 -> com.applovin.impl.sdk.f_2.a(target as com.applovin.impl.sdk.f_2)
            19 -> (target as com.applovin.impl.a_2).b()
            20 -> w3_2.a(target as w3_2)
            21 -> y3_2.m(target as y3_2)
            22 -> y7_2.d(target as y7_2)
            // Because of type erasure, the cast checks only that the target is some Function1, not
            // what its parameter and return types are.
            23 -> AFLogger.b(target as Function1<*, *>)
            24 -> (target as com.facebook.internal.m_2.b_2).onSuccess()
            25 -> cs.d(target as qr)
            26 -> ds.i(target as IronSourceError)
            27 -> ed.H(target as ed)
            28 -> kd.f(target as kd)
            else -> o6_2.f(target as o6_2)
        }
    }
}
