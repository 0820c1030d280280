/*
 * Serves as one listener class for many unrelated callback interfaces, carrying a kind code and
 * two untyped values, primary and secondary. Each callback casts primary and secondary to the
 * types it expects, so an instance is only valid for the callback it was created for. Only
 * onNativeAdLoaded reads kind: 4 selects the mediation adapter path and any other value the
 * template-view path. The callbacks record remote-config fetch status, forward analytics events,
 * bridge a coroutine to a future, wrap component creation in a trace section, and start the
 * consent form.
 */
package app.bridge

import analytics.AnalyticsCollector
import analytics.AnalyticsListener
import android.content.Context
import android.os.Trace
import androidx.appcompat.app.AppCompatActivity
import app.ruler.callbacks.RunnableDispatcher
import app.ruler.callbacks.SplashConsentListener
import billing.PurchasesResponseCallback
import com.android.billingclient.api.BillingResult
import com.zalnovex.arruler.tapemeasure.ui.SplashActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.inmobi.media.ra
import com.inmobi.media.wa
import com.thanhlv.ads.lib.TemplateNativeView
import common.FlagSet
import components.ComponentContainer
import components.ComponentRegistrar
import components.ComponentSpec
import consent.ConsentFormHandler
import coroutines.Builders
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import futures.FutureAdapter
import lambdas.SuspendBlock
import admob.adapter.NativeAdapter
import mediation.NativeAdMapper
import app.ads.AdLoader2
import app.ads.ShowAdOnSuccessAction
import remoteconfig.FetchThrottledException
import source.LoadEventData
import util.ListenerSet
import work.ImmediateExecutor
import work.LaunchFutureBlock
import java.util.Date
import kotlin.coroutines.CoroutineContext

class NativeAdListenerWrapper(
    val kind: Int,
    val primary: Any,
    val secondary: Any
) : Continuation<Any, Any>, ComponentRegistrar, FutureAdapter.Resolver, PurchasesResponseCallback, NativeAd.OnNativeAdLoadedListener, ConsentInformation.OnConsentInfoUpdateSuccessListener, ListenerSet.IterationFinishedEvent, ListenerSet.Event {

    /**
     * Builds the kind 2 instance that launchCoroutine uses: primary is the coroutine context and
     * secondary the suspend block.
     */
    constructor(context: CoroutineContext, function: Function2<*, *, *>) : this(2, context, function as SuspendBlock)

    /**
     * Returns the task unchanged, so later continuations see its original result. Success writes
     * status -1 plus date in millis; a FetchThrottledException writes 2 and any other exception 1,
     * both without touching the fetch time; an unsuccessful task with a null exception writes
     * nothing.
     */
    override fun then(task: Task<Any>): Any {
        val fetcher = primary as com.google.firebase.remoteconfig.internal.c_2
        val date = secondary as Date

        if (task.isSuccessful) {
            val fetchHandler = fetcher.h
            synchronized(fetchHandler.b) {
                fetchHandler.a.edit()
                    .putInt("last_fetch_status", -1)
                    .putLong("last_fetch_time_in_millis", date.time)
                    .apply()
            }
        } else {
            val exception = task.exception
            if (exception != null) {
                if (exception is FetchThrottledException) {
                    val fetchHandler = fetcher.h
                    synchronized(fetchHandler.b) {
                        fetchHandler.a.edit()
                            .putInt("last_fetch_status", 2)
                            .apply()
                    }
                } else {
                    val fetchHandler = fetcher.h
                    synchronized(fetchHandler.b) {
                        fetchHandler.a.edit()
                            .putInt("last_fetch_status", 1)
                            .apply()
                    }
                }
            }
        }
        return task
    }

    override fun invoke(listener: Any, flags: FlagSet) {
        val analyticsListener = listener as AnalyticsListener
        // The Events pair the given flags with the collector's eventTimes and reach the listener
        // together with secondary.
        val events = AnalyticsListener.Events(flags, (this.primary as AnalyticsCollector).eventTimes)
        analyticsListener.onEvents(this.secondary as androidx.media3.exoplayer.d_2, events)
    }

    /**
     * If the context has no Job, job is null and is still handed to the future listener. The
     * listener is attached before the coroutine starts and only when completer.future is non-null;
     * the launch runs block through LaunchFutureBlock, which also receives the completer.
     */
    override fun launchCoroutine(completer: FutureAdapter.Completer): Any? {
        val context = primary as CoroutineContext
        val job = context.get(Job.Key)

        val taskExecutor = RunnableDispatcher(job, 3)
        val directExecutor = ImmediateExecutor.INSTANCE
        val future = completer.future
        if (future != null) {
            future.addListener(taskExecutor, directExecutor)
        }
        val block = secondary as SuspendBlock

        return Builders.launchDefault(CoroutineScope(context), null, CoroutineStart.DEFAULT, LaunchFutureBlock(block, completer, null), 1)

    }

    override fun traceExecute(invoker: ComponentContainer): Any {
        val tag = primary as String
        val action = secondary as ComponentSpec

        // endSection sits in finally so the section opened here is closed even when the factory
        // throws.
        try {
            Trace.beginSection(tag)
            return action.factory.traceExecute(invoker)
        } finally {
            Trace.endSection()
        }
    }

    override fun invoke(listener: Any) {
        val analyticsListener = listener as AnalyticsListener
        val eventTime = primary as AnalyticsListener.EventTime
        val loadEventData = secondary as LoadEventData

        analyticsListener.onLoadEvent(eventTime, loadEventData)
    }

    override fun onConsentInfoUpdateSuccess() {
        val activity = primary as SplashActivity
        val callback = secondary as SplashConsentListener

        // When the activity is finishing or destroyed no form is loaded and callback is never
        // invoked from here.
        when {
            activity.isFinishing || activity.isDestroyed -> {
                // Avoid calling into a dead Activity
            }
            else -> {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                    activity,
                    ConsentFormHandler(callback)
                )
            }
        }
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {

        when (kind) {
            4 -> {
                val context = primary as Context
                val adapter = secondary as NativeAdapter
                // The loaded ad goes to mediation in its mapper; the callback returned by onSuccess
                // is kept on the adapter for later ad events.
                adapter.nativeAdCallback =
                    adapter.loadCallback.onSuccess(NativeAdMapper(nativeAd))
            }

            else -> {
                val adView = primary as TemplateNativeView
                val success = secondary as ShowAdOnSuccessAction

                // The lifecycle check applies only when the view's context is an
                // AppCompatActivity; any other context goes straight to display.
                if (adView.context is AppCompatActivity &&
                    (((adView.context as AppCompatActivity).isFinishing ||
                            (adView.context as AppCompatActivity).isDestroyed))
                ) {
                    // A dead activity gets no view: the ad is destroyed and neither success nor
                    // rememberAd runs.
                    nativeAd.destroy()
                    return
                }

                // The ad is bound to the view before success runs, then kept through
                // AdLoader2.rememberAd.
                adView.setNativeAd(nativeAd)
                success.invoke()
                AdLoader2.rememberAd(nativeAd)
            }
        }
    }


    override fun onQueryPurchasesResponse(
        billingResult: BillingResult?,
        purchases: List<Any?>
    ) {
        // All four values pass through unchanged, including a null billingResult.
        wa.a(primary as wa, secondary as ra, billingResult, purchases)
    }

}
