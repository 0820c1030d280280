/*
 * One class implements several callback interfaces, and each override casts protectedTarget and
 * target to its own pair of types. An instance therefore works only with the callback whose casts
 * match its fields; any other callback throws ClassCastException. The billing callback records the
 * pro state, logs the purchase price and stores the product id.
 */
package app.ruler.callbacks

import android.content.Context
import android.content.Intent
import app.notifications.AnalyticsTracker
import app.ruler.model.PurchaseEvent
import com.android.billingclient.api.Purchase
import com.zalnovex.arruler.tapemeasure.ui.SubscriptionsActivity
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

class PurchaseCallback(val protectedTarget: Any, val target: Any) : y2.a_2, V5.d_2, Continuation<Any?, Any?>, v.b_2.c_2, OnCompleteListener<Any?> {

    /**
     * Pairs an executor with a function for d, which casts them back in the same order: executor
     * as protectedTarget, function as target.
     */
    constructor(executor: Executor, function: Function0<*>) : this(executor as Any, function as Any)

    override fun a(billingResult: com.android.billingclient.api.a_2) {
        val activity = protectedTarget as SubscriptionsActivity
        val purchase = target as Purchase
        // Everything below runs only when the result's a field is 0; any other value leaves the
        // pro flag and the stored subscription untouched.
        if (billingResult.a == 0) {
            val context = activity.applicationContext
            context.getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE).edit().putBoolean("SETTINGS_IS_PRO", true).apply()
            val details = activity.selectedProduct
            if (details != null) {
                // Stays 0 when no price is found, for example a subscription with an empty offer
                // list, so the event then logs 0.0.
                var priceAmount = 0L
                if ("inapp" == details.d && details.a() != null) {
                    priceAmount = details.a()!!.b
                } else if ("subs" == details.d) {
                    val offers = details.h
                    if (offers != null && !offers.isEmpty()) {
                        val pricingPhases = (offers[0] as y2.g_2.d_2).d.a
                        activity.getBestPriceText(pricingPhases)
                        priceAmount = activity.maxPrice
                    }
                }
                // Takes the first entry of the purchase's a() list; an empty list throws
                // IndexOutOfBoundsException.
                val productId = purchase.a()[0] as String
                // The amount is divided by 1,000,000 before logging, so 4990000 is logged as 4.99.
                AnalyticsTracker.getInstance(activity).log(PurchaseEvent(productId, "default", priceAmount / 1000000.0))
                val currentSub = purchase.a()[0] as String
                activity.applicationContext.getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE).edit().putString("CURRENT_SUB", currentSub).apply()
                activity.applicationContext
            }
            // Posted even when no product is selected, as long as the result code was 0.
            activity.runOnUiThread(ActionRunnable2(activity, 4))
        }
    }

    override fun d(completer: v.b_2.a_2): Any {
        // The flag is shared by the listener on the completer's future and the runnable given to
        // the executor. When the future is null, no listener is added, but the runnable still
        // runs.
        val ab = AtomicBoolean(false)
        val listener = ActionRunnable2(ab, 6)
        val executor = W1.g_2.INSTANCE
        val future = completer.c
        future?.addListener(listener, executor)

        val runnable = W1.E_2(ab, completer, target as Function0<*>)
        (protectedTarget as Executor).execute(runnable)
        return Unit
    }

    override fun g(container: V5.t_2): Any {
        val context = container.a(Context::class.java)
        val s = (target as C6.e_2.a_2).a(context)
        return C6.a_2(protectedTarget as String, s)
    }

    override fun onComplete(task: Task<Any?>) {
        com.google.firebase.messaging.h_2.b(protectedTarget as com.google.firebase.messaging.h_2, target as Intent, task)
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any? {
        return (protectedTarget as com.google.firebase.remoteconfig.internal.c_2).b(task, 0L, target as HashMap<String, String>)
    }
}
