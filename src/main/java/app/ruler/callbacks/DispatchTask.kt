/*
 * A Runnable that holds an integer selector and two untyped values, and when run makes exactly one
 * call chosen by the selector. Kinds 0 to 28 each have their own branch, and any other value,
 * including a negative one, falls to the last branch. Each branch casts target and argument to the
 * types it needs. A caller that pairs a kind with values of other types gets a ClassCastException
 * when run executes. The fields are set at construction and only read in run.
 */
package app.ruler.callbacks

import bridge.Bridge
import concurrent.FutureCallbacks.Listener
import concurrent.PriorityTask
import events.PlaybackEvent
import holders.Holder
import loader.Request
import loader.Wrapper
import metrics.MetricsReporter
import payload.Payload
import pipeline.EventPipeline
import work.WorkRuntime
import work.WorkSpec
import workutils.WorkHelper

import android.content.Context
import android.content.Intent
import android.media.metrics.PlaybackErrorEvent
import android.view.ViewGroup

import androidx.work.impl.WorkDatabase

import com.applovin.impl.l2_2
import com.applovin.impl.r1_2
import com.applovin.impl.v1_2
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdDisplayListener
import com.applovin.sdk.AppLovinBidTokenCollectionListener
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.appsflyer.internal.AFj1vSDK
import com.zalnovex.arruler.tapemeasure.ui.ArRulerActivity
import com.inmobi.ads.InMobiAudio
import com.inmobi.media.C1_2
import com.inmobi.media.Mc
import com.inmobi.media.P7_2
import com.inmobi.media.ac
import com.inmobi.media.d9
import com.inmobi.media.q8_2
import com.inmobi.media.t8_2
import com.ironsource.`cs$b`
import com.ironsource.`ds$a`
import com.ironsource.gl
import com.ironsource.hj
import com.ironsource.jl
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import com.ironsource.or
import com.ironsource.qr
import com.ironsource.sl
import com.ironsource.tu
import com.ironsource.ur
import com.ironsource.vj
import com.unity3d.mediation.LevelPlayAdInfo

import java.util.ArrayList

/**
 * Runnable that performs one of several deferred calls, chosen by [kind],
 * on [target] with [argument].
 */
class DispatchTask(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : Runnable {
    /**
     * A failed cast in any branch throws out of run to whatever executor or handler called it. The
     * same happens with any exception thrown by the called code, except where a branch catches it
     * itself, as kind 5 does.
     */
    override fun run() {
        when (kind) {
            28 -> {
                val callback = target as MetricsReporter
                val event = argument as PlaybackErrorEvent
                // The error event goes to the reporter's session object, not to the reporter
                // itself.
                callback.session.reportPlaybackErrorEvent(event)
            }

            27 -> {
                val dao = target as WorkDatabase
                // The result is cast to ArrayList<String>, and each entry is passed with the
                // runtime to WorkHelper.cancel. The argument is cast inside the loop, so an empty
                // list cancels nothing and never checks the argument's type.
                val words = dao.u().n() as ArrayList<String>
                for (word in words) {
                    WorkHelper.cancel(argument as WorkRuntime, word)
                }
            }

            26 -> {
                // Kinds 26 down to 8 each cast both values and pass them, in that order, to a
                // single static call, with no other logic in the branch.
                val controller = target as tu
                val activity = argument as com.ironsource.mediationsdk.testSuite.TestSuiteActivity
                tu.b(controller, activity)
            }

            25 -> {
                val callback = target as sl
                val errorMessage = argument as String
                sl.g(callback, errorMessage)
            }

            24 -> {
                val connection = target as jl
                val info = argument as com.unity3d.mediation.LevelPlayAdInfo
                jl.n(connection, info)
            }

            23 -> {
                val provider = target as hj
                val ironSourceError = argument as vj
                hj.c(provider, ironSourceError)
            }

            22 -> {
                val callback = target as gl
                val message = argument as String
                gl.r(callback, message)
            }

            21 -> {
                val provider = target as ur
                val success = argument as qr
                `ds$a`.c(provider, success)
            }

            20 -> {
                val context = target as Context
                val result = argument as or
                `cs$b`.d(context, result)
            }

            19 -> {
                val collector = target as AFj1vSDK
                val ctx = argument as Context
                AFj1vSDK.a(collector, ctx)
            }

            18 -> {
                val listener = target as AppLovinAdapterAdViewListener
                val ad = argument as AppLovinAd
                AppLovinAdapterAdViewListener.a(listener, ad)
            }

            17 -> {
                val callback = target as v1_2
                val reason = argument as String
                v1_2.F(callback, reason)
            }

            16 -> {
                val provider = target as com.applovin.impl.sdk.l_2
                val listener = argument as AppLovinBidTokenCollectionListener
                com.applovin.impl.sdk.l_2.a(provider, listener)
            }

            15 -> {
                val provider = target as com.applovin.impl.sdk.k_2
                val localConfig = argument as AppLovinSdkInitializationConfiguration
                com.applovin.impl.sdk.k_2.n(provider, localConfig)
            }

            14 -> {
                val view = target as com.applovin.impl.adview.g_2
                val action = argument as Runnable
                r1_2.d(view, action)
            }

            13 -> {
                val dispatcher = target as AppLovinAdDisplayListener
                val data = argument as AppLovinAd
                l2_2.N(dispatcher, data)
            }

            12 -> {
                val callback = target as q8_2
                val handler = argument as t8_2
                d9.a(callback, handler)
            }

            11 -> {
                val callback = target as Intent
                val context = argument as Context
                ac.a(callback, context)
            }

            10 -> {
                val callback = target as Mc
                val request = argument as String
                Mc.a(callback, request)
            }

            9 -> {
                val callback = target as P7_2
                val connection = argument as com.inmobi.media.Q0_2
                com.inmobi.media.I0_2.a(callback, connection)
            }

            8 -> {
                val callback = target as C1_2
                val message = argument as InMobiAudio
                C1_2.a(callback, message)
            }

            7 -> {
                val animator = target as androidx.fragment.app.d_2.g_2
                val parent = argument as ViewGroup
                // Each entry of animator.c is cast to h_2 and its a is read. Only entries whose
                // c.view is non-null are passed, with the parent ViewGroup, to that entry's a.a;
                // entries with a null view are skipped.
                for (broadcast in animator.c) {
                    val ref = (broadcast as androidx.fragment.app.d_2.h_2).a
                    val transition = ref.c.view
                    if (transition != null) {
                        ref.a.a(transition, parent)
                    }
                }
            }

            6 -> {
                val callback = target as EventPipeline
                val configuration = argument as WorkSpec
                // The spec is sent with the fixed second argument 3.
                callback.sender.send(configuration, 3)
            }

            5 -> {
                val callback = target as Runnable
                val receiver = argument as Listener
                // The future settles once the callback has run. It is set to null when the
                // callback returns normally, or it carries the exception when the callback throws
                // an Exception. A Throwable that is not an Exception is not caught here, so it
                // leaves the future unset and propagates.
                val result = receiver.future
                try {
                    callback.run()
                    result.set(null)
                } catch (e: Exception) {
                    result.setException(e)
                }
            }

            4 -> {
                val ticker = target as PriorityTask
                // The priority and, when present, the StrictMode policy are applied to the current
                // thread before the runnable runs, so the work runs under them. Neither is
                // restored afterwards, so they stay in effect on the executing thread. A null
                // policy leaves the thread's existing policy in place.
                android.os.Process.setThreadPriority(ticker.priority)
                ticker.policy?.let { android.os.StrictMode.setThreadPolicy(it) }
                val queue = argument as Runnable
                queue.run()
            }

            3 -> {
                val provider = target as Wrapper
                // Kind 3 and the fallback branch both reach owner.s through inner.owner. This
                // branch passes a PlaybackEvent to V, while the fallback passes a String to m.
                val owner = provider.inner.owner
                val downloader = owner.s
                val player = argument as PlaybackEvent
                downloader.V(player)
            }

            2 -> {
                // Kind 2 never reads target; only the request is executed.
                val mapping = argument as Request
                mapping.execute()
            }

            1 -> {
                val provider = target as Bridge
                val viewer = argument as Payload
                provider.deliver(viewer)
            }

            0 -> {
                val activity = target as ArRulerActivity
                val text = argument as String
                activity.onResult(text)
            }

            else -> {
                // Reached for every kind outside 0 to 28.
                val provider = target as Holder
                val owner = provider.inner.owner
                val downloader = owner.s
                val message = argument as String
                downloader.m(message)
            }
        }
    }
}
