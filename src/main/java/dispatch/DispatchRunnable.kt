/*
 * Runs one of many small tasks chosen by the constructor's kind, with first and second as untyped
 * arguments that each branch casts to the types it needs, so a kind paired with the wrong argument
 * types throws ClassCastException only when run executes. Most branches only cast and forward both
 * arguments to a static helper. A few do the work inline: delivering request callbacks and then
 * batch listeners, logging an app event under the crash reporter's guard, forcing an upload and
 * then releasing a latch, starting an ad load, storing the audio service and opening a condition
 * variable, and passing decoder counters on.
 */
package dispatch

import android.content.Context
import android.graphics.Bitmap
import android.media.AudioManager
import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.widget.ImageView

import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.mediation.MaxAd
import com.appsflyer.internal.AFj1sSDK
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.inmobi.ads.AdMetaInfo
import com.inmobi.media.Ka
import com.inmobi.media.Mc
import com.inmobi.media.N3_2
import com.inmobi.media.Q0_2
import com.inmobi.media.S5_2
import com.inmobi.media.X5_2
import com.inmobi.media.f5_2
import com.inmobi.media.rc
import com.ironsource.cm
import com.ironsource.gl
import com.ironsource.jj
import com.ironsource.qr
import com.ironsource.yl
import com.unity3d.ads.UnityAds
import com.unity3d.ironsourceads.interstitial.InterstitialAd
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.LevelPlayInitListener
import com.unity3d.services.ads.operation.show.ShowOperationState

import app.ads.AdManager

import audio.AudioManagerHolder

import audioevents.EventDispatcher

import crashguard.ExceptionReporter

import datatransport.Priority

import decoder.DecoderCounters

import eventlog.EventLogger

import logging.Logging

import reporting.ReportQueue

import transportruntime.TransportImpl
import transportruntime.TransportRuntime

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.CountDownLatch

import util.ConditionVariable

/**
 * Kinds 0 through 20 each have their own branch; any other value, including a negative one, falls
 * to the else branch, which expects an EventDispatcher and DecoderCounters.
 */
class DispatchRunnable(val kind: Int, val first: Any?, val second: Any?): Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // Each pair holds a per-request callback and the value it receives; all of them
                // run before any listener in the batch's d list is given the batch itself.
                val requestResultPairs = first as ArrayList<Pair<*, *>>
                val batch = second as com.facebook.i_2

                for (rp in requestResultPairs) {
                    val callback = rp.first as com.facebook.f_2.b_2
                    callback.a(rp.second as com.facebook.j_2)
                }

                for (listener in batch.d as ArrayList<com.facebook.i_2.a_2>) {
                    listener.a(batch)
                }
            }
            1 -> {
                val eventName = first as String
                val params = second as Bundle
                // If the crash reporter marks EventLogger as crashing, the event is dropped;
                // otherwise any throwable from logging is handed to handleThrowable instead of
                // escaping run.
                if (ExceptionReporter.isCrashing(EventLogger::class.java)) {
                    return
                }
                try {
                    val context = com.facebook.e_2.a()
                    com.facebook.appevents.k_2(context, null).d(params, eventName)
                } catch (e: Throwable) {
                    ExceptionReporter.handleThrowable(EventLogger::class.java, e)
                }
            }
            // Kinds 2 through 17 only cast and forward; the casts are nullable, so a null argument
            // is not rejected here and reaches the helper as null.
            2 -> Mc.a(first as Mc?, second as AdMetaInfo?)
            3 -> N3_2.a(first as LinkedHashMap<*, *>?, second as Context?)
            4 -> Q0_2.a(first as com.inmobi.media.Q0_2?, second as rc?)
            5 -> S5_2.B(first as S5_2?, second as AdMetaInfo?)
            6 -> X5_2.a(first as X5_2?, second as String?)
            7 -> com.inmobi.media.s_2.d(first as f5_2?, second as Ka?)
            8 -> AppLovinFullscreenActivity.c(first as AppLovinFullscreenActivity?, second as Long?)
            9 -> MaxFullscreenAdImpl.b_2.b(first as MaxFullscreenAdImpl.b_2?, second as MaxAd?)
            10 -> com.applovin.impl.sdk.n_2.b(first as com.applovin.impl.sdk.n_2?, second as Long?)
            11 -> ImageViewUtils.b(first as ImageView?, second as Bitmap?)
            12 -> AFj1sSDK.b(first as AFj1sSDK?, second as Runnable?)
            13 ->
                cm.a(first as cm?, second as String?)
            14 -> gl.o(first as LevelPlayAdInfo?, second as gl?)
            15 -> jj.b(first as InterstitialAd?, second as jj?)
            16 -> yl.f(first as qr?, second as LevelPlayInitListener?)
            17 -> ShowOperationState.d(first as ShowOperationState?, second as UnityAds.UnityAdsShowCompletionState?)
            18 -> {
                // Sends pending reports right away, then releases the waiting thread
                val queue = first as ReportQueue
                // Any Exception from the upload is swallowed so that the countDown below still
                // runs; without that, the waiting thread would stay blocked whenever the upload
                // throws.
                try {
                    val transport = queue.transport
                    val priority = Priority.HIGHEST
                    // The upload uses the TransportImpl's context raised to HIGHEST priority; for
                    // any other transport type nothing is uploaded and only a warning is written,
                    // and only if WARN is loggable for the tag.
                    if (transport is TransportImpl<*>) {
                        val context = transport.transportContext.withPriority(priority)
                        TransportRuntime.getInstance().uploader.upload(context, 1)
                    } else {
                        val tag = Logging.getTag("ForcedSender")
                        if (Log.isLoggable(tag, Log.WARN)) {
                            Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", transport))
                        }
                    }
                } catch (ignored: Exception) {}
                (second as CountDownLatch).countDown()
            }
            19 -> {
                val adManager = first as AdManager
                val loader = second as AdLoader
                // The flag is set before the request starts, and the request is a default
                // AdRequest with no extra options.
                adManager.langLoading = true
                loader.loadAd(AdRequest.Builder().build())
            }
            20 -> {
                // The lookup result may be null and is stored as is; open comes after the
                // assignment so the field is already set when waiting threads are released.
                AudioManagerHolder.audioManager = (first as Context).getSystemService(Context.AUDIO_SERVICE) as AudioManager?
                (second as ConditionVariable).open()
            }
            else -> {
                val dispatcher = first as EventDispatcher
                val counters = second as DecoderCounters
                // Takes the counters' lock once before they are passed on
                synchronized(counters) {}
                val listener = dispatcher.listener
                // The counters are passed to N on the player's s field, reached through the
                // dispatcher's listener.
                listener.player.s.N(counters)
            }
        }
    }
}
