/*
 * Runs one of many unrelated deferred actions on obj, chosen by the integer code given at
 * construction, so a single Runnable class carries work for the app's dialogs, media surfaces and
 * several bundled SDKs. Each branch casts obj to the type it expects, so pairing a code with an
 * object of another type fails with ClassCastException when the task runs. Codes 0 to 28 have
 * fixed meanings, and any other value falls through to the DashMediaSource branch.
 */
package app.ruler.dialog

import actions.DeferredAction
import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.media3.exoplayer.dash.DashMediaSource
import app.animation.Closeable
import background.ContextTask
import com.applovin.impl.f3_2
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.r1_2
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.google.ar.sceneform.rendering.LightInstance
import com.google.firebase.messaging.FirebaseMessaging
import com.inmobi.media.Ca
import com.inmobi.media.J0_2
import com.inmobi.media.Q0_2
import com.inmobi.media.n2_2
import com.inmobi.media.w4_2
import com.ironsource.av
import com.ironsource.gl
import com.ironsource.jl
import com.ironsource.jv
import com.ironsource.qq
import com.ironsource.sl
import com.ironsource.w5_2
import com.ironsource.z_2
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.services.ads.UnityAdsImplementation
import graphics.GraphicsHost
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import tasks.TaskOwner
import video.SurfaceHost

class TaskRunnable(private val obj: Any, private val what: Int) : Runnable {
    override fun run() {
        when (what) {
            0 -> (obj as FlashSaleFragment).binding.close.visibility = View.VISIBLE
            1 -> {
                val dialog = obj as RatingDialog
                // The picked rating is reported before the dialog is dismissed, and with no
                // callback set the dialog is still dismissed.
                dialog.ratingCallback?.onRatingPicked(dialog.rating)
                dialog.dismissAllowingStateLoss()
            }
            // Each run builds a new pool with no core threads and at most one thread. ContextTask
            // therefore runs on a single worker, which exits once idle because keep-alive is zero.
            2 -> ThreadPoolExecutor(
                0, 1,
                0, TimeUnit.MILLISECONDS,
                LinkedBlockingQueue(),
            ).execute(ContextTask((obj as Context), 0))
            3 -> TaskOwner.runTask(obj as TaskOwner)
            4 -> (obj as GraphicsHost.Callback).outer.target.refresh()
            5 -> {
                val host = obj as SurfaceHost
                val surface = host.surface
                // Listeners hear of the release only when a surface exists. The texture and
                // surface are then released and both fields cleared, so running this again does
                // nothing.
                if (surface != null) {
                    for (listener in host.listeners) {
                        listener.onSurfaceReleased()
                    }
                }
                host.surfaceTexture?.release()
                surface?.release()
                host.surfaceTexture = null
                host.surface = null
            }
            6 -> Ca.a(obj as Ca)
            7 -> J0_2.b(obj as Q0_2)
            8 -> n2_2.a(obj as WebView?)
            9 -> w4_2.a(obj as w4_2)
            10 -> (obj as f3_2).h()
            11 -> MaxAdViewImpl.n((obj as MaxAdViewImpl))
            12 -> r1_2.j((obj as r1_2))
            13 -> com.applovin.impl.sdk.network.b_2.d(obj as com.applovin.impl.sdk.network.b_2)
            14 -> MaxAdPlacer.c((obj as MaxAdPlacer))
            15 -> (obj as com.facebook.login.j_2).g()
            16 -> LightInstance.a((obj as LightInstance))
            17 -> {
                val messaging = obj as FirebaseMessaging
                if (messaging.f.a()) {
                    messaging.f()
                }
            }
            18 -> av.i(obj as av)
            19 -> gl.k((obj as gl))
            20 -> jl.g((obj as jl))
            21 -> jv.c((obj as jv))
            22 -> qq.k((obj as qq))
            23 -> sl.h((obj as sl))
            24 -> w5_2.M((obj as w5_2))
            25 -> z_2.j(obj as z_2)
            26 -> UnityAdsImplementation.c((obj as IUnityAdsInitializationListener)   )
            27 -> (obj as DeferredAction).execute()
            28 -> (obj as Closeable).setState(2)
            else -> (obj as DashMediaSource).z()
        }
    }
}
