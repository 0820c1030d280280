/*
 * Keeps one shared set of Google Mobile Ads state: an interstitial slot, a banner, and three
 * native-ad queues (regular, language screen, full-screen onboarding), each with its own loading
 * flag, retry counter and AdConfig. Preload methods hand loading to BackgroundExecutor tasks, and
 * the matching listener calls the preload method again after every load or failure; the method
 * returns once the queue size or the retry counter reaches the requested size. Show methods poll a
 * queue, find the TemplateNativeView inside a container, and either bind the polled ad or start a
 * direct load, which waits 1500 ms when a load is already flagged. Interstitial loads step through
 * the config's first, second and third ids on failure, and showing one puts up a loading dialog
 * and attaches InterstitialContentCallback.
 */
package app.ads

import app.ruler.callbacks.ActionFunction
import app.ruler.callbacks.HomeCaptureConstantReader
import app.ruler.callbacks.MultiActivityConstantReader
import app.ruler.callbacks.MultiListener
import app.ruler.callbacks.ScreenActionHandler
import app.rating.isAdCooldownOver
import com.zalnovex.arruler.tapemeasure.application.ARRulerApp
import app.ruler.callbacks.SplashAdCallback
import com.applovin.impl.J0_2
import com.appsflyer.AppsFlyerLib
import com.zalnovex.arruler.tapemeasure.ui.ChangeLanguageActivity
import com.zalnovex.arruler.tapemeasure.ui.OnboardActivity
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.thanhlv.ads.lib.TemplateNativeView
import app.bridge.NativeAdListenerWrapper
import loader.LoaderRetryRunnable
import dispatch.DispatchRunnable
import views.ViewTreeIterable
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import java.util.concurrent.ArrayBlockingQueue

/**
 * Every field here is plain mutable state with no locking, shared by the load methods, the nested
 * listeners and the show methods.
 */
class AdManager(context: Context) {

    /**
     * Used for interstitial loads and AppsFlyer logging, so those calls do not depend on the
     * activity that asks for the ad.
     */
    val appContext: Context = context


    //Inter Begin
    var interstitial: InterstitialAd? = null
    /**
     * Set when loadInterstitial starts a request and cleared in both callbacks; together with a
     * non-null interstitial it makes loadInterstitial return at once.
     */
    var interLoading = false
    //Inter End

    // Banner Begin
    var banner: AdView? = null
    /**
     * Reset on each connected loadBanner call, and set only when the container still holds another
     * AdView after the first AdView child has been removed; that view is then passed to the
     * listener.
     */
    var hasExistingBanner = false
    // Banner End

    //Native Begin
    var nativeView: TemplateNativeView? = null
    /**
     * When true, loadNativeAd posts its loader to run after 1500 ms instead of loading now.
     * preLoadNativeAds sets it, and PreloadNativeListener clears it in both callbacks.
     */
    var nativeLoading = false
    /**
     * Compared against size in preLoadNativeAds, and reset to 0 whenever that method stops.
     */
    var nativeRetry = 0
    /**
     * Replaced by any non-null config given to preLoadNativeAds; loadNativeAd reads firstId,
     * secondId or thirdId from it.
     */
    var nativeConfig: AdConfig = AdConfig(
        "ca-app-pub-XXXXXXXXXXXXXXXX/NATIVE_AD_UNIT_ID",
        6
    )
    /**
     * Holds up to 50 preloaded ads. poll() returns null when the queue is empty, and the show
     * methods read that null as "no preloaded ad".
     */
    val nativeAds =
        ArrayBlockingQueue<NativeAd>(50)

    /**
     * Same role as nativeLoading, but for the language-screen loader path.
     */
    var langLoading = false
    /**
     * Compared against size in preLoadLangNativeAds, and reset to 0 when that method stops.
     */
    var langRetry = 0
    /**
     * Replaced by any non-null config given to preLoadLangNativeAds; loadLangNativeAd reads its
     * ids from here.
     */
    var langConfig: AdConfig = AdConfig(
        "ca-app-pub-XXXXXXXXXXXXXXXX/NATIVE_AD_UNIT_ID",
        6
    )
    /**
     * Preloaded language-screen ads, consumed by showLangNativeAd.
     */
    val langNativeAds =
        ArrayBlockingQueue<NativeAd>(50)
    /**
     * Set by preLoadNativeFullScreen and loadFullScreenNative and cleared by
     * PreloadFullScreenListener; while it is true, a direct full-screen load is deferred.
     */
    var fullScreenLoading = false
    /**
     * Compared against size in preLoadNativeFullScreen, and reset to 0 when it stops.
     */
    var fullScreenRetry = 0
    var fullScreenConfig: AdConfig = AdConfig(
        "ca-app-pub-XXXXXXXXXXXXXXXX/NATIVE_FULL_AD_UNIT_ID",
        6
    )
    /**
     * Preloaded full-screen ads, consumed only by showNativeFullScreen. Nothing in this class
     * refills it at show time.
     */
    val fullScreenAds =
        ArrayBlockingQueue<NativeAd>(50)

    /**
     * Replaced only when loadInterstitial receives a non-null config; retries pass null, so they
     * keep the ids of the first call.
     */
    var interConfig: AdConfig = AdConfig(
        "ca-app-pub-XXXXXXXXXXXXXXXX/INTER_AD_UNIT_ID",
        6
    )
    //Native End


    val loadingDialog = AdNativeFullDialog()

    companion object {
        // The singleton keeps the context from its first creation, which is why the leak warning
        // is suppressed.
        @SuppressLint("StaticFieldLeak")
        @Volatile
        lateinit var instance: AdManager

        @JvmField
        var lastShownAt: Long = 0L
        @JvmField
        var lastLoadedAt: Long = 0L

        // Double-checked locking: the volatile read skips the lock once the instance exists. Only
        // the first caller's context is kept, so if that was an Activity, appContext stays that
        // Activity and later contexts are ignored.
        fun getInstance(context: Context): AdManager {
            if (!::instance.isInitialized) {
                synchronized(this) {
                    if (!::instance.isInitialized) {
                        instance = AdManager(context)
                    }
                }
            }
            return instance
        }

        /** The tool launcher's form: shows on the shared manager; onAdFail runs when none is loaded. */
        fun showInterstitialAd(context: Context, activity: Activity, config: AdConfig?, completion: () -> Any?, onAdShowed: () -> Any?, onAdFail: (() -> Any?)?) {
            // onAdFail runs in addition to the show call below, not instead of it. With no ad
            // loaded, both onAdFail and the no-ad branch of showInterstitialAd run, and that
            // branch may also call completion.
            if (getInstance(context).interstitial == null) onAdFail?.invoke()
            // The lambdas wrap the Any?-returning callbacks so they fit the () -> Unit parameters.
            getInstance(context).showInterstitialAd(activity, config, { completion() }, { onAdShowed() })
        }
    }

    /** Result of loadBanner: the loaded banner, or null when it failed. */
    interface BannerListener {
        fun onBannerLoaded(adView: AdView?)
    }

    /** showNativeAd's callback in listener form: onAdLoaded runs where the slot is handed back. */
    interface NativeAdLoadListener : () -> Unit {
        fun onAdLoaded()
        /**
         * Because invoke forwards to onAdLoaded, an implementation can be passed anywhere a () ->
         * Unit is expected.
         */
        override fun invoke() = onAdLoaded()
    }

    /**
     * Home's start: an interstitial that is already loaded shows once the cooldown is over, with no
     * native fallback; pro users and a Home with no loaded ad get nothing.
     */
    fun showInterstitialOnStart(activity: Activity, config: AdConfig) {
        if (interstitial == null || PreferencesHelper.isProUser(activity) || !isAdCooldownOver()) return
        // isRemote = true means that if the ad were gone, the no-ad branch would call onCloseAd at
        // once. The close callback resets ARRulerApp.isAdShowing.
        showInterstitialAd(activity, config, { ARRulerApp.isAdShowing = false }, ScreenActionHandler(activity, 1), true)
    }


    /**
     * With a loaded ad, this attaches the content callback and shows the ad after 500 ms. Without
     * one, it either calls onCloseAd now or leaves the loading dialog up holding onCloseAd,
     * depending on isRemote, a remote-config flag and the dialog state.
     */
    fun showInterstitialAd(
        activity: Activity,
        data: AdConfig?,
        onCloseAd: () -> Unit,
        onPresent: () -> Unit,
        isRemote: Boolean = false
    ) {

        // The loading dialog is added at once, before any branch runs, so the no-ad path below can
        // depend on loadingDialog.isAdded to decide whether the dialog stays up and hands onCloseAd
        // to it.
        if (!activity.isFinishing && !loadingDialog.isAdded) {
            // Precondition: activity must be an AppCompatActivity, or this cast throws
            // ClassCastException.
            val transaction = (activity as AppCompatActivity).supportFragmentManager
            loadingDialog.showNow(transaction, "")
        }
        if (interstitial != null) {
            // The callback is set before show() so that show and dismiss events reach it; it
            // carries isRemote, data and both caller callbacks.
            interstitial!!.fullScreenContentCallback = InterstitialContentCallback(
                this,
                data,
                isRemote,
                onCloseAd,
                activity,
                onPresent
            )
            // show() runs on the main looper 500 ms later, after the loading dialog has been
            // added. interstitial is read again when the runnable runs.
            Handler(Looper.getMainLooper())
                .postDelayed({
                    interstitial!!.show(activity)
                }, 500)
        } else {
            if (isRemote) {
                // Remote callers get onCloseAd immediately, and the native-after-inter path is
                // never tried.
                return onCloseAd()
            }

            val remoteConfig = RemoteConfig.instance

            // Any one of these conditions closes right away. For example, if
            // android_native_full_after_inter is false, onCloseAd runs here even though the dialog
            // was just added.
            if (!remoteConfig.getBoolean("android_native_full_after_inter") || activity.isFinishing || !loadingDialog.isAdded) {
                onCloseAd()
                return
            }

            // The dialog now owns onCloseAd, so this method does not call it on this path.
            loadingDialog.setOnCloseCallback(onCloseAd)
            return
        }
    }


    /**
     * type 0 allows a direct load when neither the queue nor the view has an ad; any other type
     * hides the container instead.
     */
    fun showNativeAd(
        context: Context,
        container: FrameLayout,
        onClosed: () -> Any?,
        type: Int = 0
    ) {
        // The queue is polled first, then refilled by one ad when the poll came back empty or the
        // queue is now empty. For example, with one queued ad, the poll takes it, the size drops
        // to 0, and a single-ad preload starts.
        var nativeAd = nativeAds.poll()
        if (nativeAds.size < 1 || nativeAd == null) {
            preLoadNativeAds(context, nativeConfig, 1)
        }
        var nativeTemplateView: TemplateNativeView? = null
        // Uses the first TemplateNativeView that ViewTreeIterable yields from the container.
        for (v in ViewTreeIterable(container)) {
            if (v is TemplateNativeView) {
                nativeTemplateView = v
                break
            }
        }
        // Without a template view there is nowhere to bind an ad, so the container is hidden and
        // onClosed runs at once.
        if (nativeTemplateView == null) {
            container.visibility = View.GONE
            onClosed()
        } else {
            println("jdoe showNativeAd ========== $context --- $nativeAd")
            NativeAdCache.register(nativeAd)
            container.visibility = View.VISIBLE
            // With nothing from the queue, an ad already bound to the view is kept and the method
            // returns. Otherwise, type 0 loads directly with type 1, which picks
            // nativeConfig.firstId because 1 matches neither 2 nor 3.
            if (nativeAd == null) {
                nativeAd = nativeTemplateView.nativeAd
                nativeView = nativeTemplateView
                if (nativeAd != null) {
                    return
                }
                if (type == 0) {
                    loadNativeAd(
                        context,
                        nativeView!!,
                        1,
                        ShowNativeAdAction(container, nativeTemplateView, this),
                        ActionFunction(1, container, onClosed)
                    )
                } else {
                    container.visibility = View.GONE
                }
            }
            // After a direct load starts, nativeAd is still null, so neither branch binds anything
            // and the load callbacks take over.
            if (nativeTemplateView.nativeAd == null) {
                if (nativeAd != null) {
                    container.visibility = View.VISIBLE
                    nativeTemplateView.nativeAd = nativeAd
                }
            } else {
                // A different polled ad replaces the bound one: the old ad is destroyed, the new
                // one bound, and the view re-added as the container's only child.
                if (nativeAd != null && nativeAd != nativeTemplateView.nativeAd) {
                    container.visibility = View.VISIBLE
                    nativeTemplateView.nativeAd.destroy()
                    nativeTemplateView.nativeAd = nativeAd
                    container.removeAllViews()
                    container.addView(nativeTemplateView)
                }
            }
            // nativeView records the last template view used, which loadNativeAd is given above.
            nativeView = nativeTemplateView
        }
    }

    /**
     * Same flow as showNativeAd, but using the language queue and langConfig. It has no type
     * switch: with no ad available it always loads directly and leaves the container visible.
     */
    fun showLangNativeAd(
        context: ChangeLanguageActivity,
        container: FrameLayout,
        onClosed: () -> Any?
    ) {
        var nativeAd = langNativeAds.poll()
        if (langNativeAds.size < 1 || nativeAd == null) {
            preLoadLangNativeAds(context, langConfig, 1)
        }
        var nativeTemplateView: TemplateNativeView? = null
        for (v in ViewTreeIterable(container)) {
            if (v is TemplateNativeView) {
                nativeTemplateView = v
                break
            }
        }
        if (nativeTemplateView == null) {
            container.visibility = View.GONE
            onClosed()
        } else {
            println("jdoe showNativeAd ======langgggggggggg==== $context --- $nativeAd")
            NativeAdCache.register(nativeAd)
            container.visibility = View.VISIBLE
            if (nativeAd == null) {
                nativeAd = nativeTemplateView.nativeAd
                nativeView = nativeTemplateView
                if (nativeAd != null) {
                    return
                }

                // The loader gets type 1, so loadLangNativeAd uses langConfig.firstId.
                loadLangNativeAd(
                    context,
                    nativeView!!,
                    1,
                    ShowNativeLangAction(container, nativeTemplateView, this),
                    HideAdOnFailAction(container, onClosed)
                )
            }
            if (nativeTemplateView.nativeAd == null) {
                if (nativeAd != null) {
                    nativeTemplateView.nativeAd = nativeAd
                }
            } else {
                if (nativeAd != null && nativeAd != nativeTemplateView.nativeAd) {
                    nativeTemplateView.nativeAd.destroy()
                    nativeTemplateView.nativeAd = nativeAd
                    container.removeAllViews()
                    container.addView(nativeTemplateView)
                }
            }
            nativeView = nativeTemplateView
        }
    }


    /**
     * A null context returns before anything changes. Without an active network the container is
     * hidden; otherwise a new AdView replaces any banner this manager created before.
     */
    fun loadBanner(
        context: Context?,
        idAds: String,
        style: Int,
        viewAds: ViewGroup,
        bannerListener: BannerListener?
    ) {
        if (context == null) {
            return
        }
        println("jdoe createBanner ----------------- banner $context")
        if (banner != null) {
            // The earlier banner is destroyed before a new one is created, since the banner field
            // holds only one.
            banner!!.destroy()
        }
        var shimmerFrameLayout: ShimmerFrameLayout? = null
        for (i in 0 until viewAds.childCount) {
            if (viewAds.getChildAt(i) is ShimmerFrameLayout) {
                shimmerFrameLayout = viewAds.getChildAt(i) as ShimmerFrameLayout
                break
            }
        }
        // Only the first AdView child is removed; the later loop checks whether another one is
        // still there.
        for (i in 0 until viewAds.childCount) {
            if (viewAds.getChildAt(i) is AdView) {
                viewAds.removeView(viewAds.getChildAt(i))
                break
            }
        }
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        if (activeNetwork != null && activeNetwork.isConnected) {
            viewAds.visibility = View.VISIBLE
            if (shimmerFrameLayout != null) {
                shimmerFrameLayout.visibility = View.VISIBLE
                shimmerFrameLayout.startShimmer()
            }
            hasExistingBanner = false
            for (i in 0 until viewAds.childCount) {
                if (viewAds.getChildAt(i) is AdView) {
                    hasExistingBanner = true
                    bannerListener?.onBannerLoaded((viewAds.getChildAt(i) as AdView))
                    break
                }
            }
            if (hasExistingBanner && shimmerFrameLayout != null) {
                shimmerFrameLayout.visibility = View.GONE
            }
            this.banner = AdView(context)
            // The width is in dp. For example, 1080 px at density 2.75 gives 392.7, which
            // truncates to 392. Styles 1, 4 and 5 are inline adaptive with max heights of 60, 120
            // and 240; every other style is anchored adaptive.
            val adSize = if (context is Activity) {
                val defaultDisplay = context.windowManager.defaultDisplay
                val outMetrics = DisplayMetrics()
                defaultDisplay.getMetrics(outMetrics)
                val density = outMetrics.density
                val adWidthPixels = outMetrics.widthPixels.toFloat()
                val adWidth = (adWidthPixels / density).toInt()
                when (style) {
                    1 -> AdSize.getInlineAdaptiveBannerAdSize(adWidth, 60)
                    2 -> AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
                    3 -> AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
                    4 -> AdSize.getInlineAdaptiveBannerAdSize(adWidth, 120)
                    5 -> AdSize.getInlineAdaptiveBannerAdSize(adWidth, 240)
                    else -> AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                        context,
                        adWidth
                    )
                }
            } else {
                // A non-Activity context has no window to measure, so FLUID is used.
                AdSize.FLUID
            }
            banner!!.setAdSize(adSize)
            banner!!.adListener = ShimmerAdListener(shimmerFrameLayout, bannerListener, this)
            // An empty idAds falls back to the fixed unit id written here.
            banner!!.adUnitId = if (idAds.isEmpty()) "ca-app-pub-3940256099942544/6300978111" else idAds
            if (banner!!.parent != null) {
                (banner!!.parent as ViewGroup).removeView(banner)
            }
            // A freshly created AdView has no parent, so it is always added to viewAds.
            if (banner!!.parent == null) {
                viewAds.addView(banner)
            }
            // Styles 2 and 3 send the AdMob "collapsible" extra: style 2 asks for "bottom" and
            // style 3 for "top". All other styles send a plain request.
            val adRequest = if (style == 2 || style == 3) {
                val extras = Bundle()
                extras.putString("collapsible", if (style == 2) "bottom" else "top")
                AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                    .build()
            } else {
                AdRequest.Builder().build()
            }
            banner!!.loadAd(adRequest)
        } else {
            viewAds.visibility = View.GONE
        }
    }


    /**
     * Each callback clears nativeLoading and calls preLoadNativeAds again with nativeConfig. A
     * failure moves attempt through 1, 2, 3 and back to 1; a success restarts at 1. The chain ends
     * only when preLoadNativeAds sees that the queue or nativeRetry has reached size.
     */
    class PreloadNativeListener(private val size: Int, private val attempt: Int, private val context: Context, private val adManager: AdManager) : AdListener() {
        override fun onAdFailedToLoad(adError: LoadAdError) {
            adManager.nativeLoading = false
            println("jdoe preLoadNativeAds =======onAdFailedToLoad=== ${adManager.nativeAds.size}")
            val nextAttempt = when (attempt) {
                3 -> 1
                else -> {
                    attempt + 1
                }
            }
            adManager.preLoadNativeAds(context, adManager.nativeConfig, size, nextAttempt)
        }

        override fun onAdLoaded() {
            super.onAdLoaded()
            adManager.nativeLoading = false
            println("jdoe preLoadNativeAds =======onAdLoaded=== ${adManager.nativeAds.size}")
            adManager.preLoadNativeAds(context, adManager.nativeConfig, size, 1)
        }
    }

    /**
     * Refills nativeAds by running AdLoaderTask on BackgroundExecutor, passing the attempt and
     * target size on.
     */
    fun preLoadNativeAds(context: Context, config: AdConfig? = null, size: Int = 1, attempt: Int = 1) {
        if (config != null) {
            nativeConfig = config
        }
        println("jdoe preLoadNativeAds ========== $context --- ${nativeAds.size}")
        // The method stops once the queue holds size ads or nativeRetry has reached size, and
        // nativeRetry is reset to 0 at that point. nativeLoading is only set after this check, so
        // an early return leaves it unchanged.
        if (nativeAds.size >= size || nativeRetry >= size) {
            nativeRetry = 0
            return
        }
        nativeLoading = true
        // The task receives this manager, so its listener can read and reset the native fields
        // above.
        BackgroundExecutor.execute(AdLoaderTask(attempt, size, context, this))
    }


    /**
     * Nothing happens while a load is running or an ad is already held. On failure, the next
     * attempt's id is tried, up to three attempts.
     */
    fun loadInterstitial(
        config: AdConfig?,
        onLoaded: () -> Any?,
        onFailed: () -> Any?,
        attempt: Int = 1
    ) {
        if (interLoading || interstitial != null) {
            return
        }
        interLoading = true
        if (config != null) {
            interConfig = config
        }
        // the attempt number picks the fallback ad unit id
        var id = interConfig.firstId
        // Any attempt other than 2 or 3 uses firstId; for example, attempt 2 uses secondId.
        if (attempt == 2) id = interConfig.secondId
        if (attempt == 3) id = interConfig.thirdId
        println("jdoe loadInterAd ----loading---- /// $id")
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(appContext, id, adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                interLoading = false
                // The ad is stored and its paid-event listener attached before onLoaded runs, so
                // onLoaded can already show it.
                interstitial = interstitialAd
                interstitial?.setOnPaidEventListener(MultiListener(interstitialAd, 5))
                AppsFlyerLib.getInstance()
                    .logEvent(appContext, "af_inters_successfullyloaded", null)

                onLoaded()
                println("jdoe loadInterAd ----onAdLoaded---- /// $id")
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                interLoading = false
                // interLoading is cleared before the retry, so the guard at the top lets the retry
                // through.
                interstitial = null
                println("jdoe loadInterAd ----onAdFailedToLoad---- /// $id")
                // The third failure stops silently: its onFailed is not called.
                if (attempt == 3) return
                // Retries pass null config, which keeps interConfig, and replace the caller's
                // callbacks with HomeCaptureConstantReader(4) and MultiActivityConstantReader(5).
                // For example, if attempt 1 fails, the secondId load starts and then the caller's
                // onFailed runs; a later success does not reach the caller's onLoaded.
                loadInterstitial(null, HomeCaptureConstantReader(4), MultiActivityConstantReader(5), attempt + 1)
                onFailed()
            }
        })
    }

    /**
     * Same stop rule as preLoadNativeAds, but the default target is 2 ads and AdLoadTask does the
     * loading.
     */
    fun preLoadNativeFullScreen(context: Context, config: AdConfig? = null, size: Int = 2, attempt: Int = 1) {
        println("jdoe preLoadNativeFullScreen ${fullScreenAds.size}")
        if (config != null) {
            fullScreenConfig = config
        }
        if (fullScreenAds.size >= size || fullScreenRetry >= size) {
            fullScreenRetry = 0
            return
        }
        fullScreenLoading = true
        BackgroundExecutor.execute(AdLoadTask(attempt, size, context, this))
    }



    /**
     * Same retry cycle as PreloadNativeListener, for the full-screen queue. A success omits
     * attempt, so it falls back to the default of 1.
     */
    class PreloadFullScreenListener(private val size: Int, private val attempt: Int, private val context: Context, private val adManager: AdManager) : AdListener() {
        override fun onAdFailedToLoad(adError: LoadAdError) {
            println("jdoe ffffffffffffff onAdFailedToLoad ${adManager.fullScreenRetry}")
            adManager.fullScreenLoading = false
            val nextAttempt = when (attempt) {
                3 -> 1
                else -> {
                    attempt + 1
                }
            }
            adManager.preLoadNativeFullScreen(context, adManager.fullScreenConfig, size, nextAttempt)
        }

        override fun onAdLoaded() {
            super.onAdLoaded()
            println("jdoe ffffffffffffff onAdLoaded ${adManager.fullScreenRetry}")
            adManager.fullScreenLoading = false
            adManager.preLoadNativeFullScreen(context, adManager.fullScreenConfig, size)
        }
    }

    /**
     * showLoading runs first, so the view shows its loading state while the request is pending.
     * type 2 picks secondId, type 3 picks thirdId, and anything else picks firstId.
     */
    fun loadNativeAd(
        context: Context,
        baseView: TemplateNativeView,
        type: Int,
        onLoaded: ShowNativeAdAction,
        onFailed: ActionFunction
    ) {
        baseView.showLoading()
        var adStr = nativeConfig.firstId
        when (type) {
            2 -> {
                adStr = nativeConfig.secondId
            }

            3 -> {
                adStr = nativeConfig.thirdId
            }
        }
        // app.ads.NativeAdLoadListener is written in full because inside AdManager the simple name
        // would resolve to the nested NativeAdLoadListener interface.
        val adLoader: AdLoader = AdLoader.Builder(context, adStr)
            .forNativeAd(J0_2(baseView, onLoaded))
            .withAdListener(
                app.ads.NativeAdLoadListener(
                    this,
                    type,
                    context,
                    baseView,
                    onLoaded,
                    onFailed
                )
            )
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT).build()
            ).build()
        // When no load is flagged, this load sets nativeLoading and starts now. Otherwise,
        // LoaderRetryRunnable receives the built loader and runs after 1500 ms.
        if (!nativeLoading) {
            nativeLoading = true
            adLoader.loadAd(AdRequest.Builder().build())
        } else {
            Handler(Looper.getMainLooper()).postDelayed(LoaderRetryRunnable(20, this, adLoader), 1500L)
        }
    }

    /**
     * Language-screen version of loadNativeAd, using langConfig, langLoading and the
     * language-specific callbacks.
     */
    fun loadLangNativeAd(
        context: ChangeLanguageActivity,
        baseView: TemplateNativeView,
        type: Int,
        onLoaded: ShowNativeLangAction,
        onFailed: HideAdOnFailAction
    ) {
        baseView.showLoading()
        println("jdoe loadNativeLangNormal ======langgggggggggg==== ")
        var adStr = langConfig.firstId
        when (type) {
            2 -> {
                adStr = langConfig.secondId
            }

            3 -> {
                adStr = langConfig.thirdId
            }
        }
        val adLoader: AdLoader = AdLoader.Builder(context, adStr)
            .forNativeAd(SplashAdCallback(baseView, onLoaded))
            .withAdListener(LangNativeAdLoadListener(this, type, context, baseView, onLoaded, onFailed))
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT).build()
            ).build()
        if (!langLoading) {
            langLoading = true
            adLoader.loadAd(AdRequest.Builder().build())
        } else {
            // A busy lang loader posts DispatchRunnable with the built loader to run after 1500
            // ms.
            Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(19, this, adLoader), 1500L)
        }
    }

    /**
     * config has no default here, so callers must pass it, even if only null.
     */
    fun preLoadLangNativeAds(context: Context, config: AdConfig?, size: Int = 1, attempt: Int = 1) {
        if (config != null) {
            langConfig = config
        }
        println("jdoe preLoadNativeAds ===langgggggggggg======= $context --- ${langNativeAds.size}")
        // langLoading is only set after the early-return check, so a full queue leaves it
        // unchanged.
        if (langNativeAds.size >= size || langRetry >= size) {
            langRetry = 0
            return
        }
        langLoading = true
        // NativeAdLoadTask is given this manager, and PreloadLangListener clears langLoading and
        // calls back in here.
        BackgroundExecutor.execute(NativeAdLoadTask(attempt, size, context, this))
    }


    /**
     * Same cycle as PreloadNativeListener, applied to langLoading, langConfig and langNativeAds.
     */
    class PreloadLangListener(private val size: Int, private val attempt: Int, private val context: Context, private val adManager: AdManager) : AdListener() {
        override fun onAdFailedToLoad(adError: LoadAdError) {
            adManager.langLoading = false
            println("jdoe preLoadNativeAds ===langgggggggggg====onAdFailedToLoad=== ${adManager.langNativeAds.size}")
            val nextAttempt = when (attempt) {
                3 -> 1
                else -> {
                    attempt + 1
                }
            }
            adManager.preLoadLangNativeAds(context, adManager.langConfig, size, nextAttempt)
        }

        override fun onAdLoaded() {
            super.onAdLoaded()
            adManager.langLoading = false
            println("jdoe preLoadNativeAds ===langgggggggggg====onAdLoaded=== ${adManager.langNativeAds.size}")
            adManager.preLoadLangNativeAds(context, adManager.langConfig, size, 1)
        }
    }

    /**
     * Unlike showNativeAd, this does not refill fullScreenAds. onSuccess runs only when an ad is
     * bound here; on the load path it is passed to ShowAdOnSuccessAction.
     */
    fun showNativeFullScreen(
        context: OnboardActivity,
        container: FrameLayout,
        onFailed: () -> Any?,
        onSuccess: () -> Any?
    ) {
        // The queue is polled before looking for a view, so a polled ad is taken off the queue
        // even when the container has no template view.
        val ad = fullScreenAds.poll()
        var adView: TemplateNativeView? = null
        for (v in ViewTreeIterable(container)) {
            if (v is TemplateNativeView) {
                adView = v
                break
            }
        }

        if (adView == null) {
            container.visibility = View.GONE
            onFailed()
        } else {
            NativeAdCache.register(ad)
            println("jdoe ffffffffffffff showNativeFullScreen $ad")
            container.visibility = View.VISIBLE
            var newAd: NativeAd?

            if (ad == null) {
                // An ad already on the view counts as shown: the method returns without calling
                // onSuccess.
                newAd = adView.nativeAd

                if (newAd != null) {
                    return
                }

                loadFullScreenNative(
                    context,
                    adView,
                    ShowAdOnSuccessAction(container, adView, onSuccess),
                    HideAdAndFailAction(container, onFailed)
                )
            }

            // onSuccess runs after binding a queued ad to an empty view, or after replacing a
            // different bound ad.
            if (adView.nativeAd == null) {
                if (ad != null) {
                    adView.nativeAd = ad
                    onSuccess()
                }
            } else {
                if (ad != null && ad != adView.nativeAd) {
                    adView.nativeAd.destroy()
                    adView.nativeAd = ad
                    container.removeAllViews()
                    container.addView(adView)
                    onSuccess()
                }
            }
        }
    }

    /**
     * Only showNativeFullScreen calls this; it loads a single full-screen ad straight into
     * baseView.
     */
    private fun loadFullScreenNative(
        context: OnboardActivity,
        baseView: TemplateNativeView,
        onLoaded: ShowAdOnSuccessAction,
        onFailed: HideAdAndFailAction
    ) {
        baseView.showLoading()
        // Full-screen loads always use firstId and ask for any media aspect ratio. There is
        // no fallback id here.
        val adLoader: AdLoader = AdLoader.Builder(context, fullScreenConfig.firstId)
            .forNativeAd(NativeAdListenerWrapper(5, baseView, onLoaded))
            .withAdListener(
                FullScreenNativeAdListener(
                    this,
                    context,
                    baseView,
                    onFailed
                )
            )
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                    .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_ANY)
                    .build()
            ).build()
        // A flagged full-screen load defers this loader for 1500 ms through LoaderRetryRunnable,
        // which is given 25.
        if (!fullScreenLoading) {
            fullScreenLoading = true
            adLoader.loadAd(AdRequest.Builder().build())
        } else {
            Handler(Looper.getMainLooper()).postDelayed(
                LoaderRetryRunnable(
                    25,
                    this,
                    adLoader
                ), 1500L)
        }
    }
}
