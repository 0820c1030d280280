/*
 * Wraps a deferred call in a Runnable. The constructor stores an integer kind and two untyped
 * values, and run() picks a branch by kind, casts both values to the types that branch needs and
 * passes them on. Each instance serves the single branch fixed at construction, so the caller must
 * pair the kind with values of matching types or run() throws ClassCastException. The nullable
 * casts let null through to the callee. The non-null casts in kinds 0 to 2, 19 to 22 and the
 * player branch throw on null. Any kind outside 0 to 22 reaches the player-state branch.
 */
package app.ruler.callbacks

import android.content.Context
import android.graphics.Color
import android.hardware.SensorEventListener
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.telephony.TelephonyManager
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.work.impl.WorkDatabase
import app.coroutines.ResumableTask
import kotlinx.coroutines.CoroutineDispatcher
import app.media.common.MediaTimeline
import app.media.player.CompositeTimeline
import app.media.util.Checks
import app.media.util.NetworkTypeMonitor
import app.media.util.PlatformInfo
import app.media.util.TelephonyListener
import app.media.util.ValueConsumer
import app.tasks.ListDelivery
import app.work.WorkManagerHost
import app.work.util.WorkCanceller
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.zalnovex.arruler.tapemeasure.R
import com.zalnovex.arruler.tapemeasure.ui.SelectUnitFirstActivity
import com.inmobi.media.Mc
import com.inmobi.media.N3_2
import com.inmobi.media.X5_2
import com.inmobi.media.pb
import com.inmobi.media.qb
import com.ironsource.cs
import com.ironsource.ds
import com.ironsource.gl
import com.ironsource.jl
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.sq
import com.ironsource.ur
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener
import org.json.JSONObject

class DeferredRunnable(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            // Styles the tapped text view as selected with the gradient background and white text,
            // then re-enables every view in the activity's titleViews list.
            0 -> { // SelectUnitFirstActivity logic
                val textView = first as TextView
                val activity = second as SelectUnitFirstActivity
                textView.setBackgroundResource(R.drawable.gradient_selected)
                textView.setTextColor(Color.parseColor("#ffffff"))
                for (btn in activity.titleViews) {
                    btn.isEnabled = true
                }
            }
            // The consumer is typed for Any?, so a null second value is handed over unchanged.
            1 -> {
                (first as ValueConsumer<Any?>).accept(second)
            }
            // The verbose log line is written only when the FragmentManager tag is loggable at
            // VERBOSE. The operation's c method is called with the owner either way.
            2 -> {
                val operation = first as androidx.fragment.app.O_2.c_2
                val owner = second as androidx.fragment.app.d_2.g_2
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v("FragmentManager", "Transition for operation $operation has completed")
                }
                operation.c(owner)
            }
            // Kinds 3 to 18 hold no logic of their own; each casts the two stored values to a
            // callee's parameter types and calls a static library method. Argument order follows
            // each callee, which is why kinds 10 and 11 pass second before first.
            3 -> {
                Mc.a(first as Mc?, second as MutableMap<*, *>?)
            }
            4 -> {
                N3_2.a(first as Int?, second as Context?)
            }
            5 -> {
                com.inmobi.media.Q0_2.a(first as com.inmobi.media.Q0_2?, second as JSONObject?)
            }
            6 -> {
                X5_2.b(first as X5_2?, second as String?)
            }
            7 -> {
                pb.a(first as pb?, second as qb?)
            }
            8 -> {
                com.applovin.impl.b0_2.a(first as com.applovin.impl.b0_2?, second as SensorEventListener?)
            }
            9 -> {
                com.applovin.impl.d0_2.a(first as com.applovin.impl.d0_2?, second as View?)
            }
            10 -> {
                ImageViewUtils.c(second as Uri?, first as ImageView?)
            }
            11 -> {
                cs.j(second as com.ironsource.or?, first as ur?)
            }
            12 -> {
                ds.g(first as ur?, second as IronSourceError?)
            }
            13 -> {
                gl.q(first as LevelPlayAdError?, second as gl?)
            }
            14 -> {
                gl.j(first as gl?, second as LevelPlayBannerAdViewListener?)
            }
            15 -> {
                jl.d(first as jl?, second as LevelPlayAdError?)
            }
            16 -> {
                com.ironsource.sdk.controller.v_2.r_2.a(first as com.ironsource.sdk.controller.v_2.r_2?, second as String?)
            }
            17 -> {
                sq.c(first as sq?, second as IronSourceError?)
            }
            18 -> {
                com.vungle.ads.internal.load.`d_2$a`.a(first as com.vungle.ads.internal.load.d_2?, second as Throwable?)
            }
            19 -> {
                // Delivers the list to the receiver under the key held by the ListDelivery; a null
                // list is passed on as is.
                val m = first as ListDelivery
                m.receiver.deliver(m.key, second as List<Any?>?)
            }
            // Cancels, through WorkCanceller with the same host, each id returned by the
            // database's u().l() chain; an empty result cancels nothing.
            20 -> {
                for (id in (first as WorkDatabase).u().l()) {
                    WorkCanceller.cancel(second as WorkManagerHost?, id)
                }
            }
            21 -> {
                (first as ResumableTask).resumeOn(second as CoroutineDispatcher?, Unit)
            }
            // Turns the current connection into an integer code and reports it to the monitor that
            // owns the receiver.
            22 -> {
                val outer = (first as NetworkTypeMonitor.ConnectivityReceiver).outer
                val context = second as Context
                val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                val networkType: Int = run netLoop@{
                    if (connectivityManager == null) {
                        return@netLoop 0
                    }
                    var networkInfo: NetworkInfo? = null
                    try {
                        networkInfo = connectivityManager.activeNetworkInfo
                    } catch (e: SecurityException) {
                        return@netLoop 0
                    }
                    if (networkInfo == null || !networkInfo.isConnected) {
                        return@netLoop 1
                    }
                    // Example: mobile with subtype LTE gives 5 and EDGE gives 3. Wi-Fi and the
                    // IWLAN subtype give 2, WiMAX gives 5 and Ethernet 7. An unlisted mobile
                    // subtype gives 6 and any other connection type 8.
                    when (networkInfo.type) {
                        ConnectivityManager.TYPE_WIFI -> 2
                        ConnectivityManager.TYPE_MOBILE,
                        ConnectivityManager.TYPE_MOBILE_DUN,
                        ConnectivityManager.TYPE_MOBILE_HIPRI -> when (networkInfo.subtype) {
                            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE -> 3
                            TelephonyManager.NETWORK_TYPE_UMTS,
                            TelephonyManager.NETWORK_TYPE_CDMA,
                            TelephonyManager.NETWORK_TYPE_EVDO_0,
                            TelephonyManager.NETWORK_TYPE_EVDO_A,
                            TelephonyManager.NETWORK_TYPE_1xRTT,
                            TelephonyManager.NETWORK_TYPE_HSDPA,
                            TelephonyManager.NETWORK_TYPE_HSUPA,
                            TelephonyManager.NETWORK_TYPE_HSPA,
                            TelephonyManager.NETWORK_TYPE_IDEN,
                            TelephonyManager.NETWORK_TYPE_EVDO_B,
                            TelephonyManager.NETWORK_TYPE_EHRPD,
                            TelephonyManager.NETWORK_TYPE_HSPAP,
                            TelephonyManager.NETWORK_TYPE_TD_SCDMA -> 4
                            TelephonyManager.NETWORK_TYPE_LTE -> 5
                            TelephonyManager.NETWORK_TYPE_IWLAN -> 2
                            TelephonyManager.NETWORK_TYPE_NR -> {
                                // NR gives 9 only when PlatformInfo reports SDK 29 or higher.
                                // Below that it gives 0, the same code as an unavailable service.
                                if (PlatformInfo.sdkInt >= 29) 9 else 0
                            }
                            else -> 6
                        }
                        ConnectivityManager.TYPE_WIMAX -> 5
                        ConnectivityManager.TYPE_ETHERNET -> 7
                        else -> 8
                    }
                }
                // On SDK 31 and up a code of 5 is not reported here. A TelephonyListener for the
                // monitor is registered on the monitor's executor and unregistered at once, and 5
                // is reported only if either call throws a RuntimeException. Every other code, and
                // 5 on older SDKs, is reported directly.
                if (PlatformInfo.sdkInt >= 31 && networkType == 5) {
                    try {
                        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                        val callback = TelephonyListener(outer)
                        telephonyManager.registerTelephonyCallback(outer.executor, callback)
                        telephonyManager.unregisterTelephonyCallback(callback)
                    } catch (e: RuntimeException) {
                        outer.updateNetworkType(5)
                    }
                } else {
                    outer.updateNetworkType(networkType)
                }
            }
            else -> { // player state update
                // Subtracts the update's c from H, and the rest applies only when H reaches
                // exactly zero. Example: with H at 3 and c at 2, H becomes 1 and only the d check
                // runs. A later update with c of 1 brings H to 0 and is applied.
                val internal = first as androidx.media3.exoplayer.d_2
                val eInfo = second as androidx.media3.exoplayer.e_2.e_3

                internal.H -= eInfo.c
                val oldPendingCount = internal.H
                if (eInfo.d) {
                    internal.I = eInfo.e
                    internal.J = true
                }
                val shouldContinue = oldPendingCount == 0
                if (shouldContinue) {
                    val newTimeline = eInfo.b.timeline
                    if (!internal.f0.timeline.isEmpty() && newTimeline.isEmpty()) {
                        internal.g0 = -1
                        internal.h0 = 0L
                    }
                    // A non-empty timeline must be a CompositeTimeline whose child count equals
                    // the size of p, as checkState enforces. Child i is then stored into field b
                    // of entry i of p.
                    if (!newTimeline.isEmpty()) {
                        val newTimelineChildren = (newTimeline as CompositeTimeline).children
                        val children = java.util.Arrays.asList(*newTimelineChildren)
                        Checks.checkState(children.size == internal.p.size)
                        for (i in children.indices) {
                            (internal.p[i] as androidx.media3.exoplayer.d_2.c_2).b = children[i] as MediaTimeline
                        }
                    }
                    // Long.MIN_VALUE + 1 marks an unset position
                    var positionUs = -9223372036854775807L
                    var positionDiscontinuity = false
                    // A position is computed only when J is set and the period id or base position
                    // differs from f0's. Otherwise it keeps the unset value.
                    if (internal.J) {
                        val oldPeriodInfo = internal.f0.periodId
                        val newPeriodInfo = eInfo.b.periodId
                        if (newPeriodInfo.equals(oldPeriodInfo) && eInfo.b.basePositionUs == internal.f0.positionUs) {
                            positionDiscontinuity = false
                        } else {
                            positionDiscontinuity = true
                        }
                        if (positionDiscontinuity) {
                            // An empty timeline or an inserted period uses the base position as
                            // is. Otherwise the period's offsetUs is added, read through the
                            // reused period object o. Example: base 1,000,000 plus offset 250,000
                            // gives 1,250,000.
                            if (newTimeline.isEmpty() || eInfo.b.periodId.isInserted()) {
                                positionUs = eInfo.b.basePositionUs
                            } else {
                                val mediaPeriodId = eInfo.b.periodId
                                val periodPositionUs = eInfo.b.basePositionUs
                                val period = internal.o
                                newTimeline.getPeriod(mediaPeriodId.uid, period)
                                val windowPositionUs = periodPositionUs + period.offsetUs
                                positionUs = windowPositionUs
                            }
                        }
                    } else {
                        positionDiscontinuity = false
                    }
                    internal.J = false
                    val eventInfo = eInfo.b
                    val finalPositionDiscontinuity = positionDiscontinuity
                    val currentMaskingPosition = internal.I
                    val finalPositionUs = positionUs
                    internal.a0(eventInfo, 1, finalPositionDiscontinuity, currentMaskingPosition, finalPositionUs, -1, false)
                }
            }
        }
    }
}
