/*
 * A Runnable holding one untyped target and an integer selector, which makes one call chosen by
 * the selector when run. Kinds 0 to 27 each have a branch, and any other value runs the fallback.
 * The fallback moves child views between a primary bar and an overflow bar to fit the available
 * width. Kind 0 ignores target. Kinds 12 and 13 wrap their work in a CrashGuard check and handler,
 * and kind 1 fills a sale fragment's price views. A target whose type does not match its kind
 * makes run throw a ClassCastException.
 */
package app.ruler.callbacks

import android.animation.ValueAnimator
import android.content.SharedPreferences
import android.view.View

import app.ruler.dialog.FlashSaleFragment

import bridge.Bridge
import controls.ControlsLayoutManager
import deferred.DeferredAction
import guard.CrashGuard
import loader.Loader
import reporting.Reporter

import com.appsflyer.AFLogger
import com.appsflyer.internal.AFg1gSDK
import com.zalnovex.arruler.tapemeasure.R
import com.zalnovex.arruler.tapemeasure.ui.HomeActivity
import com.inmobi.media.C1_2
import com.inmobi.media.K1_2
import com.inmobi.media.L8
import com.inmobi.media.aa
import com.inmobi.media.d8_2
import com.inmobi.media.t7_2
import com.inmobi.unifiedId.InMobiUnifiedIdService
import com.inmobi.unifiedId.InMobiUserDataModel
import com.ironsource.bv
import com.ironsource.ds
import com.ironsource.fm
import com.ironsource.jl
import com.ironsource.kd
import com.ironsource.o6_2
import com.ironsource.ur
import com.ironsource.`wu$b`
import com.unity3d.ironsourceads.interstitial.InterstitialAdLoader
import com.unity3d.services.ads.operation.load.LoadModuleDecoratorTimeout
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.unity3d.services.banners.BannerView

import java.lang.ref.WeakReference
import java.text.NumberFormat
import java.util.ArrayList
import java.util.Currency

import org.json.JSONObject

/**
 * Runnable that performs one of several deferred calls on [target], chosen by [kind].
 */
class UiUpdateTask(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            27 -> {
                val state = target as androidx.media3.ui.c_2
                state.o()
            }

            26 -> {
                val logger = target as DeferredAction
                logger.perform()
            }

            // Kinds 25 down to 14 each cast target and hand it to one static call, with no other
            // logic.
            25 -> {
                val loader = target as fm
                InterstitialAdLoader.b(loader)
            }

            24 -> {
                val event = target as InMobiUserDataModel
                InMobiUnifiedIdService.a(event)
            }

            23 -> {
                val composable = target as com.vungle.ads.internal.presenter.d_2
                com.vungle.ads.internal.presenter.d_2.a(composable)
            }

            22 -> {
                val manager = target as BannerView
                BannerView.a(manager)
            }

            21 -> {
                val handler = target as LoadOperationState
                LoadModuleDecoratorTimeout.a(handler)
            }

            20 -> {
                val provider = target as com.ironsource.z_2
                com.ironsource.z_2.h(provider)
            }

            19 -> {
                val controller = target as `wu$b`
                `wu$b`.b(controller)
            }

            18 -> {
                val callback = target as o6_2
                o6_2.e(callback)
            }

            17 -> {
                val callback = target as kd
                kd.d(callback)
            }

            16 -> {
                val client = target as jl
                jl.j(client)
            }

            15 -> {
                val provider = target as ur
                ds.b(provider)
            }

            14 -> {
                val provider = target as bv
                bv.j(provider)
            }

            13 -> {
                val user = target as String
                // When CrashGuard reports w_2 as disabled, the branch does nothing. Otherwise it
                // calls a.b() if the flag d is false, then stores the string under the fixed key
                // in preferences c. apply() queues the write rather than finishing it here. Any
                // Throwable is passed to handleThrowable, so nothing escapes run.
                if (!CrashGuard.isDisabled(com.facebook.appevents.w_2::class.java)) {
                    try {
                        if (!com.facebook.appevents.w_2.d.get()) {
                            com.facebook.appevents.w_2.a.b()
                        }
                        val preferences: SharedPreferences = com.facebook.appevents.w_2.c
                        preferences.edit()
                            .putString("com.facebook.appevents.UserDataStore.internalUserData", user)
                            .apply()
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(com.facebook.appevents.w_2::class.java, e)
                    }
                }
            }

            12 -> {
                val user = target as com.facebook.appevents.n_2
                if (!CrashGuard.isDisabled(com.facebook.appevents.g_2::class.java)) {
                    try {
                        // Follows the same pattern as kind 13: skip the call when g_2 is disabled,
                        // and route any Throwable to CrashGuard.
                        com.facebook.appevents.g_2.d(user)
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(com.facebook.appevents.g_2::class.java, e)
                    }
                }
            }

            11 -> {
                // The cast to Array<AFg1gSDK> is unchecked for the element type.
                val parent = target as Array<AFg1gSDK>
                AFLogger.c(parent)
            }

            10 -> {
                val handler = target as t7_2
                t7_2.a(handler)
            }

            9 -> {
                // The reference is passed on as is; it is not dereferenced here.
                val tracker = target as WeakReference<*>
                d8_2.b(tracker)
            }

            8 -> {
                val parent = target as JSONObject
                aa.b(parent)
            }

            7 -> {
                val parent = target as L8
                L8.a(parent)
            }

            6 -> {
                val parent = target as K1_2
                K1_2.f(parent)
            }

            5 -> {
                val parent = target as C1_2
                C1_2.a(parent)
            }

            4 -> {
                val transmitter = target as Loader
                transmitter.count -= 1
            }

            3 -> {
                val logger = target as Reporter
                Reporter.report(logger)
            }

            2 -> {
                val viewer = target as Bridge
                viewer.flush()
            }

            1 -> {
                val fragment = target as FlashSaleFragment
                // Everything below sits in a try whose catch drops any Exception. A failure
                // partway through therefore leaves the view changes made so far in place.
                try {
                    // Returns early when the fragment is not added or is detached, so the binding
                    // of a fragment off screen is never touched.
                    if (!fragment.isAdded || fragment.isDetached) {
                        return
                    }
                    val binding = fragment.binding
                    binding.btnStartPlan.isEnabled = true
                    binding.sale.text = String.format(fragment.getString(R.string.offer_price_format), fragment.flashSalePrice)
                    // The divisor is (100 - 50) * 10000 = 500000, so a timerStart of 19995000
                    // gives 39.99.
                    val originalPrice = fragment.timerStart.toDouble() / ((100 - 50L) * 10000)
                    // purchaseToken is used as the ISO 4217 currency code. If it is null or not a
                    // valid code, Currency.getInstance throws, the inner catch swallows it, and
                    // priceText keeps its initial text.
                    val currencyCode = fragment.purchaseToken
                    var priceText = "$39.99"
                    try {
                        val formatter = NumberFormat.getCurrencyInstance()
                        // The formatted price is capped at two fraction digits whatever the
                        // currency's default is.
                        formatter.maximumFractionDigits = 2
                        formatter.currency = Currency.getInstance(currencyCode)
                        priceText = formatter.format(originalPrice).toString()
                    } catch (ignored: Exception) {
                    }
                    // The price is shown with one space on each side.
                    binding.tvOriginalPrice.text = " $priceText "
                    binding.previousOffer.visibility = View.VISIBLE
                    binding.upgrade.text = fragment.getString(R.string.offer_footnote)
                } catch (e: Exception) {
                }
            }

            0 -> {
                // Kind 0 does not read target.
                HomeActivity.initRemoteConfig()
            }

            else -> {
                // Reached for every kind outside 0 to 27. Nothing happens unless both primaryBar
                // and overflowBar are non-null.
                val manager = target as ControlsLayoutManager
                val primary = manager.primaryBar
                if (primary != null) {
                    val overflow = manager.overflowBar
                    if (overflow != null) {
                        val root = manager.root
                        // The width the controls may use is the root's width minus its left and
                        // right padding.
                        val available = root.width - root.paddingLeft - root.paddingRight
                        // Move everything back from the overflow bar, keeping its last child in place.
                        while (overflow.childCount > 1) {
                            // Index childCount - 2 is the last movable child. Taking children from
                            // the back and inserting each at position 0 of primary keeps their
                            // order: overflow [A, B, C, keep] gives primary [A, B, C, ...].
                            val index = overflow.childCount - 2
                            val child = overflow.getChildAt(index)
                            overflow.removeViewAt(index)
                            primary.addView(child, 0)
                        }
                        val button = manager.overflowButton
                        if (button != null) {
                            button.visibility = View.GONE
                        }
                        // The measured width starts with the leading view and adds every primary
                        // child except the last one. An empty primary gives last = -1, and the
                        // loop adds nothing.
                        var used = ControlsLayoutManager.widthWithMargins(manager.leadingView)
                        val last = primary.childCount - 1
                        for (i in 0 until last) {
                            used += ControlsLayoutManager.widthWithMargins(primary.getChildAt(i))
                        }
                        // The overflow layout is used only when the measured width exceeds the
                        // space available. In that case the overflow button is shown and its width
                        // is added before children are moved.
                        if (used > available) {
                            if (button != null) {
                                button.visibility = View.VISIBLE
                                used += ControlsLayoutManager.widthWithMargins(button)
                            }
                            val moved = ArrayList<View>()
                            // Children are taken from the front of primary, one at a time,
                            // subtracting each width until the rest fits. At most last children
                            // are taken. For example, with available 300 and used 420, removing
                            // widths 80 and then 70 gives 340 and then 270, so two children move.
                            for (i in 0 until last) {
                                val child = primary.getChildAt(i)
                                used -= ControlsLayoutManager.widthWithMargins(child)
                                moved.add(child)
                                if (used <= available) {
                                    break
                                }
                            }
                            if (moved.isNotEmpty()) {
                                // The moved children were taken from index 0 in a row, so removing
                                // moved.size views from the front removes exactly them.
                                primary.removeViews(0, moved.size)
                                for (i in moved.indices) {
                                    // Each child is inserted just before overflow's last child.
                                    // That child stays last, and the moved children keep their
                                    // order.
                                    val index = overflow.childCount - 1
                                    overflow.addView(moved[i], index)
                                }
                            }
                            // Returning here skips the show animation whenever children were moved
                            // to the overflow bar.
                            return
                        }
                        val minimal = manager.minimalView
                        // When everything fits and the minimal view is visible, the hide animation
                        // is cancelled and the show animation is started, unless it has already
                        // started.
                        if (minimal != null && minimal.visibility == View.VISIBLE) {
                            val animator: ValueAnimator = manager.showAnimator
                            if (!animator.isStarted) {
                                manager.hideAnimator.cancel()
                                animator.start()
                            }
                        }
                    }
                }
            }
        }
    }
}
