/*
 * Pairs one target object with an integer kind to make a Runnable whose run casts target to the
 * type that kind expects and acts on it. Target and kind must therefore match at construction, or
 * run throws ClassCastException. Kinds 0 to 3 carry their own logic, and 4 to 28 each pass the
 * target to a single call. Any other value reaches the last branch, which runs a stored callback
 * while holding a semaphore permit.
 */
package app.dispatch

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import C0.h_2
import com.applovin.impl.d0_2
import com.applovin.impl.f3_2
import com.applovin.impl.q5_2
import com.applovin.impl.s3_2
import com.applovin.impl.v1_2
import com.applovin.impl.y3_2
import com.appsflyer.internal.connector.purcahse.AFPurchaseConnectorA1v
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.ar.sceneform.rendering.LightProbe
import com.inmobi.media.Mc
import com.inmobi.media.Q5_2
import com.inmobi.media.S5_2
import com.inmobi.media.X5_2
import com.inmobi.media.cb
import com.ironsource.cs
import com.ironsource.ds
import com.ironsource.ed
import com.ironsource.jv
import com.ironsource.md
import com.ironsource.qq
import com.ironsource.qs
import com.ironsource.w5_2
import com.ironsource.xr
import java.util.concurrent.Semaphore
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

/** Runs one of several actions on its target, selected by [kind]. */
class RunnableDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val tracker = target as h_2
                // The decrement and checks run under the lock on tracker.a, so concurrent runs
                // count down one at a time.
                synchronized(tracker.a) {
                    // Trace: with l at 2, the first run leaves 1 and does nothing, the second
                    // reaches 0 and calls a(), and a third reaches -1 and stores an
                    // IllegalStateException in n; when m is true, short-circuiting skips the
                    // decrement entirely.
                    if (!tracker.m && --tracker.l <= 0) {
                        if (tracker.l < 0) {
                            val exception = IllegalStateException()
                            // Re-entering the monitor already held is allowed because JVM monitors
                            // are reentrant.
                            synchronized(tracker.a) { tracker.n = exception }
                        } else {
                            tracker.a()
                        }
                    }
                }
            }
            1 -> {
                BottomAppBar.r0
                (target as View).requestLayout()
            }
            2 -> {
                val holder = target as ComponentActivity.f_2
                // The pending runnable is cleared only after it returns, so a second run does
                // nothing, but if it throws, b stays set.
                val pending = holder.b
                if (pending != null) {
                    pending.run()
                    holder.b = null
                }
            }
            3 -> {
                val ref = target as Ref.ObjectRef<*>
                // A null element is skipped; a non-null one is invoked again on every run, since
                // the reference is not cleared here.
                val cancel = ref.element as Function0<*>?
                if (cancel != null) {
                    cancel.invoke()
                }
            }
            // Kinds 4 to 28 each hand the target to one call, and the cast must match the type
            // listed for that kind.
            4 -> Mc.b(target as Mc)
            5 -> Q5_2.b(target as Q5_2)
            6 -> S5_2.x(target as S5_2)
            7 -> X5_2.c(target as X5_2)
            8 -> cb.a(target as cb)
            9 -> d0_2.j(target as d0_2)
            10 -> f3_2.d(target as f3_2)
            11 -> q5_2.e(target as q5_2)
            12 -> s3_2.e(target as s3_2)
            13 -> com.applovin.impl.sdk.d_2.d(target as com.applovin.impl.sdk.d_2)
            14 -> com.applovin.impl.sdk.k_2.i(target as com.applovin.impl.sdk.k_2)
            15 -> v1_2.D(target as v1_2)
            16 -> y3_2.r(target as y3_2)
            17 -> AFPurchaseConnectorA1v.a(target as AFPurchaseConnectorA1v)
            18 -> (target as com.facebook.internal.k_2.a_2).a()
            19 -> LightProbe.a(target as LightProbe)
            // Kinds 20 and 21 cast the target to a type other than the class whose static method
            // receives it.
            20 -> cs.h(target as xr)
            21 -> ds.c(target as qs)
            22 -> ed.L(target as ed)
            23 -> jv.e(target as jv)
            24 -> md.i(target as md)
            25 -> qq.j(target as qq)
            26 -> w5_2.L(target as w5_2)
            27 -> com.ironsource.z_2.k(target as com.ironsource.z_2)
            28 -> com.vungle.ads.internal.presenter.d_2.e(target as com.vungle.ads.internal.presenter.d_2)
            else -> {
                // Every kind outside 0 to 28 lands here, negative values included.
                val owner = target as j2.A_2
                val semaphore: Semaphore = owner.N
                val streamCallback = owner.p
                // When p is null, no permit is taken and nothing runs.
                if (streamCallback != null) {
                    // acquired records whether the permit was taken, so an InterruptedException
                    // from acquire, which is swallowed, skips both the callback and the release.
                    var acquired = false
                    try {
                        // The callback runs while holding the semaphore permit, and finally
                        // releases it on every path once it was acquired.
                        semaphore.acquire()
                        acquired = true
                        streamCallback.t(owner.b.c())
                        // Posting happens only when both the static flag S and this owner's L are
                        // set; the main-thread handler and P are created on first need and reused,
                        // so later runs post the same runnable.
                        if (j2.A_2.S && owner.L) {
                            if (owner.O == null) {
                                owner.O = Handler(Looper.getMainLooper())
                                owner.P = A3.s_2(owner, 23)
                            }
                            owner.O.post(owner.P)
                        }
                    } catch (e: InterruptedException) {
                    } finally {
                        if (acquired) semaphore.release()
                    }
                }
            }
        }
    }
}
