/*
 * Runs one of many small UI and SDK tasks through a single Runnable, chosen by an opcode fixed at
 * construction. run casts the target object to the type that opcode expects. Short cases are
 * inline, and longer ones live in private helpers. The subscription helper fills price labels from
 * loaded product details and reads remote config to decide which product fills the first plan
 * slot. Other helpers scan views for text, attach a view, invalidate a drawable, show the
 * keyboard, collapse a toolbar action view or unregister a receiver.
 */
package app.ruler.callbacks

import app.ads.RemoteConfig
import android.net.Network
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.media3.ui.PlayerView
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.zalnovex.arruler.tapemeasure.R
import com.zalnovex.arruler.tapemeasure.ui.ArRulerSurface
import com.zalnovex.arruler.tapemeasure.ui.SubscriptionsActivity
import com.zalnovex.arruler.tapemeasure.view.HorizontalView
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.ar.sceneform.rendering.ViewAttachmentManager
import com.inmobi.media.K1_2
import com.inmobi.media.Mc
import com.inmobi.media.Q5_2
import com.inmobi.media.g6_2
import com.inmobi.media.m3_2
import com.inmobi.media.r1_2
import com.inmobi.media.t7_2
import com.inmobi.media.v8_2
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import compat.PermissionCompat as ContextUtils
import crashshield.CrashShield
import drawables.CallbackDrawable
import privacy.SensitiveViews
import streams.StreamHelper
import textfield.ClearTextIconDelegate
import textfield.DropdownIconDelegate
import viewscan.ViewHierarchy
import viewscan.ViewScanner
import viewscan.ViewTextObserver
import viewtree.RootViews
import java.io.ByteArrayInputStream
import java.text.NumberFormat
import java.util.Currency
import kotlin.jvm.functions.Function0

/**
 * A target of the wrong type for the opcode throws ClassCastException only when run executes.
 */
class TaskRunnable(
    @JvmField val target: Any,
    @JvmField val opcode: Int
) : java.lang.Runnable {
    /**
     * Opcodes 0 to 26 are matched explicitly; any other value treats the target as a PlayerView
     * and invalidates it.
     */
    override fun run() {
        when (opcode) {
            0   -> (target as ArRulerSurface).pendingRedraw = false
            1   -> run1()
            2   -> (target as ClearTextIconDelegate).animateIcon(true)
            // Popup state is read once, so the icon update and the stored flag use the same value.
            3   -> { val n = target as DropdownIconDelegate; val s = n.autoCompleteTextView.isPopupShowing; n.updateIconState(s); n.popupShowing = s }
            // A null touch point moves the marker to 0,0, and invalidate requests a redraw at the
            // new position.
            4   -> { val view = target as HorizontalView; view.markerX = view.touchPoint?.x ?: 0f; view.markerY = view.touchPoint?.y ?: 0f; view.invalidate() }
            5   -> run5()
            6   -> (target as CarouselLayoutManager).X0()
            7   -> K1_2.g(target as K1_2)
            8   -> Mc.c(target as Mc)
            9   -> Q5_2.d(target as Q5_2)
            10  -> g6_2.a(target as g6_2)
            11  -> m3_2.b(target as Network)
            12  -> r1_2.b(target as String)
            13  -> t7_2.b(target as t7_2)
            14  -> v8_2.y(target as v8_2)
            15  -> com.applovin.impl.adview.a_2.n(target as com.applovin.impl.adview.a_2)
            16  -> MaxFullscreenAdImpl.i(target as MaxFullscreenAdImpl)
            17  -> run17()
            18  -> com.ironsource.lifecycle.b_2.b(target as com.ironsource.lifecycle.b_2)
            19  -> com.vungle.ads.internal.executor.f_2.b(target as com.vungle.ads.internal.executor.f_2)
            20  -> com.vungle.ads.internal.util.r_2.b(target as Function0<*>)
            21  -> LevelPlayNativeAd.c(target as LevelPlayNativeAd)
            22  -> StreamHelper.release(target as ByteArrayInputStream)
            23  -> run23()
            24  -> run24()
            25  -> run25()
            26  -> run26()
            else -> (target as PlayerView).invalidate()
        }
    }

    // Whether the weekly plan is shown, creating the shared config holder on first use.
    private fun isWeeklyPlanShown(): Boolean =
        (RemoteConfig.instance ?: RemoteConfig().also { RemoteConfig.instance = it })
            .config().getValue("android_show_weekly_plan").asBoolean()

    /**
     * Each non-null entry's price is the one-time offer price for inapp products, or the best
     * price of the first subscription offer's phases for subs, and is empty otherwise. A null
     * entry shows an error toast and returns at once. nameCount counts filled slots across all
     * entries.
     */
    private fun run1() {
        val a = target as SubscriptionsActivity
        try {
            var nameCount = 0
            for (i in 0 until a.productDetailsList.size) {
                if (a.productDetailsList[i] != null) {
                    val productId = a.productDetailsList[i]!!.productId
                    var firstPrice = ""
                    if (a.productDetailsList[i]!!.productType == "inapp" &&
                        a.productDetailsList[i]!!.oneTimeOffer != null) {
                        firstPrice = a.productDetailsList[i]!!.oneTimeOffer!!.formattedPrice
                    } else if (a.productDetailsList[i]!!.productType == "subs" &&
                        a.productDetailsList[i]!!.subscriptionOffers != null &&
                        a.productDetailsList[i]!!.subscriptionOffers!!.isNotEmpty()) {
                        firstPrice = a.getBestPriceText(a.productDetailsList[i]!!.subscriptionOffers!![0].pricingPhases.pricingPhaseList)
                    }
                    // The first plan slot shows the lifetime price when the weekly plan is hidden, else the weekly price.
                    if ((productId == a.lifetimeProductId && !isWeeklyPlanShown()) ||
                        (productId == a.weeklyProductId && isWeeklyPlanShown())) {
                        a.binding.tvFirstPlanPrice.text = firstPrice
                        nameCount++
                    }
                    if (productId == a.monthlyProductId) {
                        a.binding.tvMonthlyPrice.text = firstPrice
                        a.binding.tvMonthlyPerMonth.text = String.format(a.getString(R.string.monthly_price),
                            a.maxPrice.toLong().let {
                                try {
                                    val f = NumberFormat.getCurrencyInstance()
                                    f.maximumFractionDigits = 0
                                    f.currency = Currency.getInstance(a.bestOfferId)
                                    f.format(it / 12000000)
                                } catch (e: Exception) { "$0.99" }
                            })
                        // The discount label is fixed text and is not computed from the prices.
                        a.binding.tvMonthlyDiscount.text = "-50%"
                        a.binding.tvMonthlyNote.text = String.format(a.getString(R.string.pp_upd_by), firstPrice)
                        nameCount++
                    }
                    if (productId == a.trialProductId) {
                        a.binding.tvTrialPrice.text = firstPrice
                        val fd = a.productDetailsList[i]!!.oneTimeOffer!!
                        // The divisor is 50 * 10000 = 500000, so micros become twice the sale
                        // price: 1990000 micros gives 3.98, which is shown as the price before a
                        // 50 percent discount.
                        val originalPrice = fd.priceAmountMicros.toDouble() / ((100 - 50L) * 10000)
                        val currencyCode = a.productDetailsList[i]!!.oneTimeOffer!!.priceCurrencyCode
                        var formatted = "$0.99"
                        try {
                            val f = NumberFormat.getCurrencyInstance()
                            f.maximumFractionDigits = 2
                            f.currency = Currency.getInstance(currencyCode)
                            formatted = f.format(originalPrice)
                        } catch (e: Exception) {}
                        a.binding.tvTrialOriginalPrice.text = " $formatted "
                        nameCount++
                    }
                } else {
                    Toast.makeText(a, a.getString(R.string.error), Toast.LENGTH_SHORT).show()
                    return
                }
            }
            // Loading is hidden only when every entry was non-null. With fewer than three filled
            // slots, the button stays disabled and an error toast is shown.
            a.binding.loadingView.visibility = View.GONE
            if (nameCount >= 3) a.binding.btnContinue.isEnabled = true
            else Toast.makeText(a, a.getString(R.string.error), Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {}
    }

    /**
     * Walks every child view of the activity's root, skips sensitive views, and observes each view
     * whose text is non-empty and at most 300 characters, tagged with the activity's local class
     * name. If activityRef yields null, nothing is scanned.
     */
    private fun run5() {
        val f = target as ViewScanner
        if (!CrashShield.isCrashing(ViewScanner::class.java)) {
            try {
                // This inner catch swallows Exceptions, so only other throwables reach
                // CrashShield.
                try {
                    val rootView = RootViews.getRootView(f.activityRef.get())
                    val act = f.activityRef.get()
                    if (rootView != null && act != null) {
                        val views = ViewHierarchy.getChildViews(rootView) as ArrayList<View>
                        for (view in views) {
                            if (SensitiveViews.isSensitive(view)) continue
                            val text = ViewHierarchy.getTextOfView(view)
                            if (text.isNotEmpty() && text.length <= 300) {
                                ViewTextObserver.observe(view, rootView, act.localClassName)
                            }
                        }
                    }
                } catch (e: Exception) {}
            } catch (e: Throwable) {
                CrashShield.handleThrowable(ViewScanner::class.java, e)
            }
        }
    }

    private fun run17() {
        val man = target as ViewAttachmentManager
        // d is added to b with params c only when it has no parent and a is attached to a window;
        // addView throws IllegalStateException for a view that already has a parent.
        if (man.d.parent == null && man.a.isAttachedToWindow) {
            val params = man.c
            man.b.addView(man.d, params)
        }
    }

    private fun run23() {
        val dr = target as CallbackDrawable
        // Does nothing when no callback is set; otherwise the callback is asked to redraw this
        // drawable.
        dr.callback?.invalidateDrawable(dr)
    }

    private fun run24() {
        // The !! throws if the input method service is unavailable; SHOW_IMPLICIT marks the
        // request as not made by an explicit user action.
        val view = target as View
        (ContextUtils.getSystemService(view.context, InputMethodManager::class.java)!!)
            .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun run25() {
        val presenter = (target as Toolbar).L
        // A null L or b skips the collapse.
        presenter?.b?.collapseActionView()
    }

    private fun run26() {
        val manager = target as androidx.media3.exoplayer.a_2
        // unregisterReceiver throws IllegalArgumentException if b is not currently registered on
        // a.
        manager.a.unregisterReceiver(manager.b)
    }
}
