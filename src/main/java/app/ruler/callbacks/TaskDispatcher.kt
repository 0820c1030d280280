/*
 * A single Runnable whose run() branches on the type code given at construction and casts target
 * to the matching type, so a mismatched pair throws ClassCastException. A few branches hold their
 * own logic: they reveal the subscriptions root view, recreate an activity with a relaunch path
 * below API 28, post an app indexing session request, sync notification settings for the messaging
 * client, and reset a counter at a limit. Codes above 27 fall to the last branch.
 */
package app.ruler.callbacks

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View
import com.applovin.impl.r1_2
import com.applovin.impl.s3_2
import com.applovin.impl.v1_2
import com.applovin.impl.y3_2
import com.zalnovex.arruler.tapemeasure.ui.SubscriptionsActivity
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.FirebaseMessaging
import com.inmobi.media.E1_2
import com.inmobi.media.K1_2
import com.inmobi.media.S5_2
import com.ironsource.ed
import com.ironsource.jl
import com.ironsource.qq
import com.ironsource.`v6_2$a`
import com.ironsource.wu
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import java.util.Locale
import org.json.JSONArray

class TaskDispatcher(val target: Any, val type: Int) : Runnable {

    /**
     * current and max are ignored, and this constructor always selects type 3.
     */
    constructor(callback: com.facebook.f_2.b_2, current: Long, max: Long) : this(callback, 3)

    override fun run() {
        when (type) {
            0 -> {
                val activity = target as SubscriptionsActivity
                activity.binding.root.visibility = View.VISIBLE
            }
            1 -> {
                val view = target as TextInputLayout
                view.d.requestLayout()
            }
            2 -> {
                val activity = target as Activity
                // A finishing activity is left alone, so it is never recreated after finish.
                if (!activity.isFinishing) {
                    val sdkInt = Build.VERSION.SDK_INT
                    // From API 28 up only recreate() is used; for example, sdkInt 30 goes straight
                    // to it.
                    if (sdkInt >= 28) {
                        activity.recreate()
                    } else {
                        // On API 26/27 the relaunch goes through ActivityThread; any failure falls back to recreate()
                        val needsRelaunch = sdkInt == 26 || sdkInt == 27
                        val requestRelaunch = F.e_2.f
                        // The relaunch path is tried only when requestRelaunch is available on API
                        // 26/27 (other pre-28 levels need no such check) and at least one of e or
                        // d is non-null; otherwise control falls to the plain recreate below.
                        if ((!needsRelaunch || requestRelaunch != null) && (F.e_2.e != null || F.e_2.d != null)) {
                            try {
                                val token = F.e_2.c.get(activity)
                                // Both the token and the activity thread read from the activity
                                // must be non-null; if either is null, control drops to the plain
                                // recreate.
                                if (token != null) {
                                    val activityThread = F.e_2.b.get(activity)
                                    if (activityThread != null) {
                                        val application = activity.application
                                        val callbacks = F.e_2.a_2(activity)
                                        // The lifecycle callbacks are registered before the
                                        // relaunch. The finally block posts the second runnable to
                                        // the same handler even if the relaunch throws.
                                        application.registerActivityLifecycleCallbacks(callbacks)
                                        val handler = F.e_2.g
                                        handler.post(F.b_2(callbacks, token))
                                        try {
                                            if (needsRelaunch) {
                                                requestRelaunch!!.invoke(activityThread, token, null, null, 0, false, null, null, false, false)
                                            } else {
                                                activity.recreate()
                                            }
                                        } finally {
                                            handler.post(F.c_2(application, callbacks))
                                        }
                                        // Returning here skips the fallback, so the activity is
                                        // recreated only once.
                                        return
                                    }
                                }
                            } catch (e: Throwable) {
                            }
                        }
                        // Reached when any condition above fails or the relaunch block throws; the
                        // caught Throwable is discarded.
                        activity.recreate()
                    }
                }
            }
            3 -> (target as com.facebook.f_2.e_2).b()
            4 -> {
                val applicationId = target as String
                if (!c4.a_2.b(I3.b_2::class.java)) {
                    try {
                        val bundle = Bundle()
                        val attributionIdentifiers = com.facebook.internal.a_2.a_3.a(com.facebook.e_2.a())
                        val jSONArray = JSONArray()
                        // extinfo is a JSON array in fixed order: device model, an attribution id
                        // or an empty string, the literal "0", a "1" or "0" flag, and a
                        // language_country tag such as en_US.
                        jSONArray.put(Build.MODEL ?: "")
                        if (attributionIdentifiers?.a() != null) {
                            jSONArray.put(attributionIdentifiers.a())
                        } else {
                            jSONArray.put("")
                        }
                        jSONArray.put("0")
                        jSONArray.put(if (R3.g_2.b()) "1" else "0")
                        var locale: Locale? = null
                        try {
                            locale = com.facebook.e_2.a().resources.configuration.locale
                        } catch (unused: Exception) {
                        }
                        // Falls back to the default locale when reading the configuration throws
                        // or yields null.
                        if (locale == null) {
                            locale = Locale.getDefault()
                        }
                        jSONArray.put(locale.language + "_" + locale.country)
                        val jSONArray2 = jSONArray.toString()
                        bundle.putString("device_session_id", I3.b_2.a())
                        bundle.putString("extinfo", jSONArray2)
                        // With applicationId 12345 the path is 12345/app_indexing_session;
                        // Locale.US keeps the formatting independent of the device locale.
                        val path = String.format(Locale.US, "%s/app_indexing_session", applicationId)
                        val jSONObject = com.facebook.f_2(null, path, bundle, F3.u_2.POST, null, 32).c().b
                        val atomicBoolean = I3.b_2.g
                        // A null response or a missing field counts as disabled.
                        atomicBoolean.set(jSONObject != null && jSONObject.optBoolean("is_app_indexing_enabled", false))
                        if (!atomicBoolean.get()) {
                            I3.b_2.e = null
                        } else {
                            I3.b_2.d?.c()
                        }
                        I3.b_2.h = false
                    } catch (th: Throwable) {
                        c4.a_2.a(I3.b_2::class.java, th)
                    }
                }
            }
            // Codes 5 to 26, except 18, each pass the cast target to one static method.
            5 -> E1_2.a(target as E1_2)
            6 -> K1_2.c(target as K1_2)
            7 -> S5_2.A(target as S5_2)
            8 -> com.inmobi.media.a1_2.a(target as com.inmobi.media.a1_2)
            9 -> com.inmobi.media.z0_2.a(target as com.inmobi.media.A0_2)
            10 -> com.applovin.impl.adview.a_2.m(target as com.applovin.impl.adview.a_2)
            11 -> r1_2.g(target as r1_2)
            12 -> s3_2.a(target as s3_2)
            13 -> com.applovin.impl.sdk.d_2.c(target as com.applovin.impl.sdk.d_2)
            14 -> com.applovin.impl.sdk.k_2.k(target as com.applovin.impl.sdk.k_2)
            15 -> v1_2.G(target as v1_2)
            16 -> y3_2.o(target as y3_2)
            17 -> com.applovin.impl.z0_2.f(target as com.applovin.impl.z0_2)
            18 -> {
                val initialExecute = target as FirebaseMessaging
                val context = initialExecute.c
                com.google.firebase.messaging.t_2.a(context)
                val isAutoInitEnabled = initialExecute.e()
                // The proxy-retention sync runs only on Android Q and above.
                val isAtLeastQ = PlatformVersion.isAtLeastQ()
                val rpc = initialExecute.d
                if (isAtLeastQ) {
                    val preferences = com.google.firebase.messaging.v_2.a(context)
                    // The setting is sent only when none is stored or the stored value differs
                    // from the current auto-init state; for example, stored true and current false
                    // triggers a call.
                    if (!preferences.contains("proxy_retention") || preferences.getBoolean("proxy_retention", false) != isAutoInitEnabled) {
                        rpc.c.setRetainProxiedNotifications(isAutoInitEnabled)
                            .addOnSuccessListener(C1.l_2(), com.google.firebase.messaging.u_2(context, isAutoInitEnabled))
                    }
                }
                // Proxied notification data is fetched on any API level while auto init is
                // enabled, and it is handled on the instance's g executor.
                if (initialExecute.e()) {
                    val proxiedNotificationData = rpc.c.proxiedNotificationData
                    proxiedNotificationData.addOnSuccessListener(initialExecute.g, ProxiedNotificationListener(initialExecute))
                }
            }
            19 -> ed.N(target as ed)
            20 -> jl.s(target as jl)
            21 -> qq.f(target as qq)
            22 -> `v6_2$a`.i(target as View)
            23 -> wu.f(target as wu)
            24 -> BiddingBaseManager.c(target as BiddingBaseManager)
            25 -> com.vungle.ads.internal.m_2.b(target as com.vungle.ads.internal.m_2)
            26 -> com.vungle.ads.internal.presenter.d_2.c(target as com.vungle.ads.internal.presenter.d_2)
            27 -> {
                val tracker = target as x0.n_2
                // Once h0 reaches 300000L the flag is set and h0 restarts at 0, so 299999 does
                // nothing and 300000 triggers the reset.
                if (tracker.h0 >= 300000L) {
                    tracker.r.`this$0`.O0 = true
                    tracker.h0 = 0L
                }
            }
            else -> {
                (target as x1.i_2).k()
            }
        }
    }
}
