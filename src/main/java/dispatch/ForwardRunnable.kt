/*
 * Runs one of many small tasks chosen by kind, casting the two Any? arguments to the types the
 * branch needs, so a kind paired with mismatched arguments fails with ClassCastException when run
 * executes. Some branches work inline: finishing a scheduler job, forwarding a video size,
 * swapping a view's surface and texture, notifying work execution listeners, or handing an event
 * to a handler. The remaining branches only cast and call a static helper, and every kind outside
 * 0 through 21 runs the last branch.
 */
package dispatch

import android.app.job.JobParameters
import android.content.Context
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.WindowInsets

import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.a3_2
import com.applovin.impl.h2_2
import com.applovin.impl.l2_2
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.s2_2
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.impl.y4_2
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinAdVideoPlaybackListener
import com.appsflyer.internal.AFj1sSDK
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.inmobi.media.N3_2
import com.inmobi.media.Q0_2
import com.inmobi.media.Ya
import com.inmobi.media.f5_2
import com.inmobi.media.i2_2
import com.inmobi.media.u2_2
import com.inmobi.media.wa
import com.ironsource.av
import com.ironsource.jj
import com.ironsource.jl
import com.ironsource.kp
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.sq
import com.ironsource.vj
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.gmascar.models.BiddingSignals

import common.VideoSize

import eventmodel.Event

import handlers.EventHandler

import java.util.ArrayList

import playerevents.ListenerInvocation

import surfaceview.VideoSurfaceView

import video.VideoEventDispatcher
import video.VideoFrameHandler

import work.ExecutionListener
import work.Processor

import workmodel.WorkId

class ForwardRunnable(val kind: Int, val first: Any?, val second: Any?): Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val progress = first as com.facebook.i_2.b_2
                val current = second as com.facebook.m_2
                val batch = current.a
                progress.b()
            }
            // Passing false to jobFinished tells the JobScheduler that this job does not need to
            // be rescheduled.
            1 -> {
                // JobInfoScheduler finished
                (first as JobInfoSchedulerService).jobFinished(second as JobParameters?, false)
            }
            // The size reaches the video listener through the callback's handler; a null size is
            // passed on unchanged.
            2 -> (first as VideoFrameHandler.Callback).handler.videoListener.onVideoSizeChanged(second as VideoSize?)
            3 -> {
                // The new size is stored on the player before the listener invocation is queued,
                // so the stored value changes even before any listener runs.
                val dispatcher = first as VideoEventDispatcher
                val player = dispatcher.listener.player
                val videoSize = second as VideoSize?
                player.d0 = videoSize
                val invocation = ListenerInvocation(videoSize, 14)
                player.m.d(25, invocation)
            }
            4 -> {
                val view = first as VideoSurfaceView
                val oldTexture = view.surfaceTexture
                val oldSurface = view.surface
                val texture = second as SurfaceTexture
                // Listeners are told about the new surface before the old texture and surface are
                // released, so at notification time nothing has been freed yet.
                val surface = Surface(texture)
                view.surfaceTexture = texture
                view.surface = surface
                for (listener in view.listeners) {
                    listener.onSurfaceChanged(surface)
                }
                // Both old values are null on the first swap, hence the safe calls; releasing them
                // last frees the old buffers only after the view points at the new ones.
                oldTexture?.release()
                oldSurface?.release()
            }
            5 -> {
                val processor = first as Processor
                val workId = second as WorkId?
                synchronized(processor.lock) {
                    // Listeners run while the processor's lock is held, so code that also takes
                    // that lock cannot change the list during the loop.
                    for (listener in processor.listeners as ArrayList<ExecutionListener>) {
                        listener.onExecuted(workId, false)
                    }
                }
            }
            // A null event is handed to the handler unchanged.
            6 -> (first as EventHandler).handle(second as Event?)
            // Kinds 7 through 21 only cast and forward; the nullable casts let a null argument
            // reach the helper.
            7 -> N3_2.b(first as WindowInsets?, second as Context?)
            8 -> Q0_2.b(first as Q0_2?, second as Ya?)
            9 -> u2_2.a(first as i2_2?, second as f5_2?)
            // Generic type arguments are erased at runtime, so this cast checks only that the
            // value is a Function1, not its parameter or return types.
            10 -> wa.a(first as Function1<*, *>?, second as wa?)
            11 -> AppLovinFullscreenActivity.a(first as AppLovinFullscreenActivity?, second as h2_2?)
            12 -> h2_2.a(first as h2_2?, second as Context?)
            13 -> l2_2.f(first as AppLovinAdVideoPlaybackListener?, second as AppLovinAd?)
            14 -> MaxAdViewImpl.l(first as MaxAdViewImpl?, second as s2_2?)
            15 -> AppLovinAdServiceImpl.e(first as AppLovinAdLoadListener?, second as com.applovin.impl.sdk.ad.b_2?)
            16 -> y4_2.e(first as y4_2?, second as a3_2?)
            17 -> AFj1sSDK.e(first as AFj1sSDK?, second as Runnable?)
            18 -> {
                // Arrays keep their element type at runtime, so this cast fails for an array whose
                // element type is not kp, even if all its elements are kp.
                av.k(first as av?, second as Array<kp>?)
            }
            19 -> jj.c(first as IronSourceError?, second as jj?)
            20 -> {
                jl.o(first as jl?, second as LevelPlayAdError?)
            }
            21 -> {
                sq.b(first as sq?, second as vj?)
            }
            else -> {
                // Reached by every kind other than 0 through 21, including negative values.
                BiddingBaseManager.a(first as BiddingBaseManager?, second as BiddingSignals?)
            }
        }
    }
}
