/*
 * Runs one of many actions chosen by kind, using the stored target and argument cast to the types
 * that kind expects. A kind paired with the wrong objects fails with ClassCastException when run.
 * Most kinds forward both to a single call. Kind 0 opens the capture screen for a file, kind 2
 * adds a provider to a pending set, kind 3 runs a task and reports its exception to a future, and
 * kind 15 records which SDK kits are on the classpath. Any kind not listed resumes a coroutine
 * continuation.
 */
package app.ruler.callbacks

import components.PendingSet
import kotlinx.coroutines.CoroutineDispatcher
import coroutines.ResumableContinuation
import dispatch.Dispatcher
import dispatch.Payload
import executors.DelegatingFuture
import inject.ValueProvider
import util.ValueConsumer

import android.content.Context
import android.content.Intent
import android.hardware.SensorEvent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.widget.ImageView

import com.applovin.impl.a7_2
import com.applovin.impl.b8_2
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.s2_2
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.mediation.MaxAd
import com.applovin.sdk.AppLovinSdk
import com.appsflyer.internal.AFj1pSDK
import com.appsflyer.internal.AFj1zSDK
import com.zalnovex.arruler.tapemeasure.ui.ArRulerActivity
import com.zalnovex.arruler.tapemeasure.ui.ShowCaptureActivity
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.media.Mc
import com.inmobi.media.S5_2
import com.ironsource.d7
import com.ironsource.hl
import com.ironsource.jv
import com.ironsource.kp
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.qq
import com.ironsource.uq
import com.ironsource.yl
import com.ironsource.zl
import com.unity3d.ironsourceads.rewarded.RewardedAd
import com.unity3d.mediation.LevelPlayInitListener
import com.unity3d.services.ads.operation.show.ShowOperationState

import java.io.File

import kotlin.Unit

// Shared runnable: `kind` selects which forwarding call runs with the stored target and argument.
class TaggedRunnable(val kind: Int, val target: Any, val argument: Any) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val activity: Context = target as ArRulerActivity
                val absolutePath = (argument as File).absolutePath
                val intent = Intent(activity, ShowCaptureActivity::class.java)
                // The screen receives the file's absolute path and "arruler" under fixed extra
                // keys, and it is started from the ArRulerActivity target.
                intent.putExtra("KEY_PATH_FILE", absolutePath)
                intent.putExtra("KEY_FROM_ACTION", "arruler")
                activity.startActivity(intent)
            }
            1 -> {
                (target as Dispatcher).deliver(argument as Payload)
            }
            2 -> {
                val pendingSet = target as PendingSet
                val provider = argument as ValueProvider
                // This runs under the set's lock. While values is still null, the provider is
                // queued unresolved for later; once values exists, the provider is resolved now
                // and its result is added.
                synchronized(pendingSet) {
                    if (pendingSet.values == null) {
                        pendingSet.pendingProviders.add(provider)
                    }
                    else {
                        pendingSet.values.add(provider.get())
                    }
                }
            }
            3 -> {
                val task = target as Runnable
                // Only an Exception is forwarded to the outer future; an Error thrown by the task
                // propagates out of run.
                try {
                    task.run()
                }
                catch (e: Exception) {
                    (argument as DelegatingFuture.Completer).outer.setException(e)
                }
            }
            // Kinds 4 to 14 and 16 to 24 pass target and argument straight to one call each and
            // add no logic here.
            4 -> {
                val controller: androidx.fragment.app.O_2 = target as androidx.fragment.app.d_2
                val operation = argument as androidx.fragment.app.O_2.c_2
                controller.a(operation)
            }
            5 -> {
                Mc.a(target as Mc, argument as InMobiAdRequestStatus)
            }
            6 -> {
                S5_2.y(target as S5_2, argument as AdMetaInfo)
            }
            7 -> {
                a7_2.c(target as Context, argument as String)
            }
            8 -> {
                b8_2.d(target as WebView, argument as String)
            }
            9 -> {
                MaxAdViewImpl.c(target as MaxAdViewImpl, argument as s2_2)
            }
            10 -> {
                MaxFullscreenAdImpl.b_2.e(target as MaxFullscreenAdImpl.b_2, argument as MaxAd)
            }
            11 -> {
                com.applovin.impl.sdk.k_2.m(target as com.applovin.impl.sdk.k_2, argument as AppLovinSdk.SdkInitializationListener)
            }
            12 -> {
                ImageViewUtils.f(target as Uri, argument as ImageView)
            }
            13 -> {
                AFj1pSDK.a(target as AFj1pSDK, argument as SensorEvent?)
            }
            14 -> {
                AFj1zSDK.a(target as AFj1zSDK, argument as Context?)
            }
            15 -> {
                (target as Context).run {
                    val logger = argument as com.facebook.appevents.k_2
                    val defaultMask = 0
                    val bundle = Bundle()
                    val classNames = arrayOf("com.facebook.core.Core", "com.facebook.login.Login", "com.facebook.share.Share", "com.facebook.places.Places", "com.facebook.messenger.Messenger", "com.facebook.applinks.AppLinks", "com.facebook.marketing.Marketing", "com.facebook.gamingservices.GamingServices", "com.facebook.all.All", "com.android.billingclient.api.BillingClient", "com.android.vending.billing.IInAppBillingService")
                    val bundleKeys = arrayOf("core_lib_included", "login_lib_included", "share_lib_included", "places_lib_included", "messenger_lib_included", "applinks_lib_included", "marketing_lib_included", "gamingservices_lib_included", "all_lib_included", "billing_client_lib_included", "billing_service_lib_included")

                    // Each kit found on the classpath sets its bit in the mask.
                    var index = 0
                    var bitmask = 0
                    // Example: if only the Core class (index 0) and the BillingClient class (index
                    // 9) load, the bitmask is 1 + 512 = 513 and the bundle carries those two keys
                    // set to 1.
                    while (index < classNames.size) {
                        try {
                            Class.forName(classNames[index])
                            bundle.putInt(bundleKeys[index], 1)
                            bitmask += 1 shl index
                        }
                        catch (ignored: ClassNotFoundException) {
                        }
                        index++
                    }

                    // Mode 0 is Context.MODE_PRIVATE, and getSharedPreferences is called on the
                    // target Context through the run receiver.
                    val sharedPreferences = getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                    var changed = true
                    // The event is sent only when the found kits differ from the stored mask, and
                    // the new mask is saved first. Without a stored value the default 0 applies,
                    // so finding no kits sends nothing.
                    if (sharedPreferences.getInt("kitsBitmask", defaultMask) == bitmask) {
                        changed = false
                    } else {
                        sharedPreferences.edit().putInt("kitsBitmask", bitmask).apply()
                    }
                    if (changed) {
                        logger.g(bundle, "fb_sdk_initialize")
                    }
                }
            }
            16 -> {
                d7.b(target as IronSourceError, argument as d7)
            }
            17 -> {
                jv.f(target as jv, argument as kp)
            }
            18 -> {
                qq.g(target as qq, argument as IronSourceError)
            }
            19 -> {
                uq.c(target as RewardedAd, argument as uq)
            }
            20 -> {
                yl.e(target as LevelPlayInitListener, argument as hl)
            }
            21 -> {
                zl.d(target as zl, argument as Runnable)
            }
            22 -> {
                ShowOperationState.b(target as ShowOperationState, argument as String?)
            }
            23 -> {
                com.vungle.ads.internal.platform.a_2.a(target as com.vungle.ads.internal.platform.a_2, argument as ValueConsumer)
            }
            24 -> {
                com.vungle.ads.internal.ui.b_2.a(target as com.vungle.ads.internal.ui.b_2, argument as WebView)
            }
            else -> {
                // Every kind outside 0 to 24 lands here and resumes the target continuation with
                // Unit, passing argument as the dispatcher.
                val value = Unit
                (target as ResumableContinuation).resumeUndispatched(argument as CoroutineDispatcher, value)
            }
        }
    }
}
