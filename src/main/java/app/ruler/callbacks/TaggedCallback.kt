/*
 * Adapts one stored object to several callback interfaces: each callback casts target to the type
 * it expects and forwards the event to it. Calling an interface that does not match the target
 * fails with ClassCastException. Only onPurchasesUpdated reads kind: 0 sends purchases to a
 * SubscriptionsActivity, and every other value sends them to the FlashSaleFragment target. Nothing
 * is mutated here, so target and kind fixed at construction decide all behaviour.
 */
package app.ruler.callbacks

import billing.PurchasesUpdateListener
import inject.DeferredValue
import inject.ValueProvider
import jobs.TaskSupplier
import listeners.ListenerRegistry
import playback.PlaybackController
import player.PlaybackSession
import app.ruler.dialog.FlashSaleFragment as BillingManager
import reporting.RolloutsSubscriber
import rollouts.RolloutsRegistry
import webmessage.ReplyProxy
import webmessage.WebMessage
import webmessage.WebMessaging

import android.net.Uri
import android.util.Log
import android.webkit.WebView

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.zalnovex.arruler.tapemeasure.ui.SubscriptionsActivity
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.H_2
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface

// Shared callback adapter: each callback forwards to the wrapped target; `kind` selects the branch where a callback has several.
class TaggedCallback(val target: Any, val kind: Int) : PurchasesUpdateListener, DeferredValue.Handler, Continuation<Any?, Any?>, com.applovin.impl.p0_2.c_2, OnSuccessListener<Any?>, WebMessaging.MessageListener, ListenerRegistry.Event {

    override fun a(event: com.applovin.impl.p0_2.b_2) {
        com.applovin.impl.p0_2.c(target as com.applovin.impl.p0_2, event)
    }

    /**
     * The provider is resolved at call time and its value must be a RolloutsRegistry. Level 3 is
     * Log.DEBUG, so the message is written only when that tag is loggable at debug.
     */
    override fun handle(provider: ValueProvider) {
        (provider.get() as RolloutsRegistry).registerSubscriber(target as RolloutsSubscriber)
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null)
        }
    }

    /**
     * Hands the given observer the controller's current playbackState value.
     */
    override fun invoke(listener: Any?) {
        (listener as PlaybackSession.Observer).onStateChanged((target as PlaybackController).playbackState.value)
    }

    override fun onPostMessage(view: WebView, message: WebMessage, sourceOrigin: Uri, isMainFrame: Boolean, replyProxy: ReplyProxy) {
        (target as WebViewBridgeInterface).onHandleCallback(view, message, sourceOrigin, isMainFrame, replyProxy)
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>?) {
        val owner = target
        when (kind) {
            0 -> {
                val initialValue = SubscriptionsActivity.INITIAL_VALUE
                val activity = owner as SubscriptionsActivity
                // Purchases are handed over only for a 0 result with a non-empty list; a null list
                // is skipped rather than failing.
                if (billingResult.a == 0 && !list.isNullOrEmpty()) {
                    for (purchase in list) {
                        activity.handlePurchase(purchase)
                    }
                }
                return
            }
            else -> {
                val manager = owner as BillingManager
                // Unlike kind 0, an empty list passes this check and the loop does nothing.
                if (billingResult.a == 0 && list != null) {
                    for (purchase: Purchase in list) {
                        manager.acknowledgePurchase(purchase)
                    }
                }
                return
            }
        }
    }

    override fun onSuccess(value: Any?) {
        val messaging = target as FirebaseMessaging
        val subscriber = value as H_2
        if (messaging.f.a() && subscriber.h.a() != null) {
            var isNewTokenPending: Boolean = false
            // The flag is read while holding the subscriber's own monitor, so writes made by code
            // locking the same object are seen. f(0L) then runs outside the lock, and only while
            // the flag is false.
            synchronized(subscriber) {
                isNewTokenPending = subscriber.g
            }
            if (!isNewTokenPending) {
                subscriber.f(0L)
            }
        }
    }

    override fun then(task: Task<Any?>): Any? {
        // Ignores the finished task and returns the supplier's Task, so the continuation chains
        // onto that new task.
        return (target as TaskSupplier).call() as Task<*>
    }
}
