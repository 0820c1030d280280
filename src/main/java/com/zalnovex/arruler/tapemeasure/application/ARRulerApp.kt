/*
 * Sets up the process at launch: it registers for activity and process lifecycle events, creates a
 * notification channel, and starts AppsFlyer with ad-revenue logging. It then fetches remote
 * config, starts observing purchases and, for users who are not pro, creates an app-open ad
 * manager. The activity callbacks keep a list of live activities and the current foreground
 * activity. When the app comes to the foreground, the process observer refreshes remote config and
 * asks the manager to show an app-open ad over that activity. On each resume a retention bucket is
 * worked out from the stored first-open time and logged once per bucket, and when the last
 * activity is destroyed the ad and purchase setup runs again.
 */
package com.zalnovex.arruler.tapemeasure.application

import app.ads.AdManager
import app.ads.RemoteConfig
import app.notifications.AnalyticsTracker
import billing.InAppValidationListener
import billing.SubscriptionValidationListener
import app.ruler.callbacks.AppConstants
import app.ruler.callbacks.SdkAdapter
import app.ruler.callbacks.WindowCompat
import core.AppRegistry
import insets.WindowInsetsHelper
import app.ruler.callbacks.CallbackListener
import loaders.FontLoader
import notification.NotificationChannels
import app.rating.incrementAdCounter
import services.AdPaidListener
import services.RemoteConfigKeys
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import app.task.ReceiverUtils
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.appsflyer.AppsFlyerLib
import com.appsflyer.adrevenue.AppsFlyerAdRevenue
import com.appsflyer.api.PurchaseClient
import com.appsflyer.api.Store
import com.zalnovex.arruler.tapemeasure.R
import com.zalnovex.arruler.tapemeasure.ui.SplashActivity
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The companion flags are static, so other screens can set them; skipNextAdShow and isAdShowing
 * are read by the foreground observer below.
 */
class ARRulerApp : Application(), Application.ActivityLifecycleCallbacks,
    LifecycleObserver {
    companion object {
        var skipNextAdShow = false // Flag to skip the next ad show when the app returns to the foreground
        /**
         * While true, the foreground observer returns early, so no app-open ad is put on top of
         * another full-screen ad; unlike skipNextAdShow, it is not reset here.
         */
        @JvmField var isAdShowing = false
        var shouldShowPremium = true // Cleared once a push tap has opened the premium offer
        var isSubscriptionShowing = false // True while SubscriptionsActivity is open
        /**
         * Called from initAdsAndPurchases and again on every return to the foreground.
         */
        fun fetchRemoteConfig() {
            val remoteConfig = AppRegistry.getInstance().get(RemoteConfigKeys::class.java).getDefault()

            // A minimum fetch interval of zero lets each call fetch fresh values instead of
            // reusing a cached result, so flags such as android_ad_open_app can change between
            // foregrounds.
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0)
                .build()

            remoteConfig.setConfigSettingsAsync(configSettings)
            remoteConfig.ensureInitialized()
            remoteConfig.task().addOnCompleteListener(CallbackListener(remoteConfig, 1))
            // The shared RemoteConfig holder gets the instance only after the completion listener
            // is attached; showAdIfAvailable reads android_ad_open_app through this holder.
            RemoteConfig.getInstance().remoteConfig = remoteConfig
        }
    }


    /**
     * Set in onActivityStarted only when the ad manager exists, is not showing and the activity is
     * not an AdActivity; this class never clears it.
     */
    var currentActivity: Activity? = null
    private var appOpenAdManager: AppOpenAdManager? = null
    /**
     * Observes the whole process rather than single activities, so onStart runs once when the app
     * as a whole comes to the foreground, not on every switch between activities.
     */
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            // Consumes the flag: exactly one foreground return is skipped, and the one after it
            // can show an ad again.
            if (skipNextAdShow) {
                skipNextAdShow = false // Reset flag
                return
            }
            if (isAdShowing) {
                return
            }
            val curActivity = currentActivity
            if (curActivity != null) {
                fetchRemoteConfig()
                // The splash screen is excluded, so a cold start gets no app-open ad over it; for
                // users already pro at setup no manager exists and the call is skipped.
                if (curActivity !is SplashActivity) {
                    appOpenAdManager?.showAdIfAvailable(curActivity, object :
                        OnShowAdCompleteListener {
                        // Nothing follows the ad flow here, so the result flag is ignored.
                        override fun onAdFlowFinished(isFinished: Boolean) {

                        }
                    })
                }
            }
        }

        override fun onStop(owner: LifecycleOwner) {
        }
    }
    /**
     * Live activities; only whether the list is empty matters, in onActivityDestroyed.
     */
    private val activities = ArrayList<Activity>()
    override fun onCreate() {
        super.onCreate()
        // Registered in onCreate, before any activity is created, so every activity passes through
        // onActivityCreated and is counted.
        registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
        val manager =
            applicationContext.applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from API 26, so the channel is built and registered
        // only on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ReceiverUtils.init()
            val channel = NotificationChannels.create()
            NotificationChannels.configure(channel)
            NotificationChannels.apply(channel)
            NotificationChannels.apply(channel)
            NotificationChannels.apply(channel)
            manager.createNotificationChannel(channel)
        }

        // AppsFlyer is initialised with the dev key from resources and no conversion listener,
        // then started; ad-revenue logging is set up after it.
        AppsFlyerLib.getInstance()
            .init(getString(R.string.apps_flyer_dev_key),
                null,
                this)
        AppsFlyerLib.getInstance().start(this)
        AppsFlyerAdRevenue.initialize(AppsFlyerAdRevenue.Builder(this).build());

        initAdsAndPurchases()
    }

    fun initAdsAndPurchases() {
        fetchRemoteConfig()

        // Purchase events for subscriptions and in-app items are logged with sandbox off, and
        // validation results go to the two listeners.
        PurchaseClient.Builder(this.applicationContext, Store.GOOGLE)
            .logSubscriptions(true)
            .autoLogInApps(true)
            .setSandbox(false)
            .setSubscriptionPurchaseEventDataSource(WindowCompat(18))
            .setInAppPurchaseEventDataSource(SdkAdapter(24))
            .setSubscriptionValidationResultListener(SubscriptionValidationListener())
            .setInAppValidationResultListener(InAppValidationListener())
            .build()
            .startObservingTransactions()


        // Mode 0 is MODE_PRIVATE. A user already pro gets no manager, but a call that finds isPro
        // leaves any existing manager in place; each call for a non-pro user replaces the manager,
        // along with any ad it held.
        val sharedPref = this.getSharedPreferences("ABI_APP_RULER_SETTINGS", 0)
        val isPro = sharedPref.getBoolean("SETTINGS_IS_PRO", false)
        if (!isPro) {
            appOpenAdManager = AppOpenAdManager()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        // The safe call yields null when there is no manager, and null != false is true, so the
        // activity is recorded only when a manager exists and is not showing. Skipping AdActivity
        // keeps the ad's own screen from becoming the host for the next ad.
        if (appOpenAdManager?.isShowing != false ||
            activity is AdActivity
        ) {
            return
        }
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        // Counts whole 24-hour periods since the stored first-open time. A missing key reads as 0,
        // the epoch, which gives a count far above 1000 days, so no bucket matches.
        val oldDays =
            TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - (this.getSharedPreferences(
                "ABI_APP_RULER_SETTINGS",
                Context.MODE_PRIVATE
            ).getLong("SETTINGS_START_TIME_OPEN_APP", 0)))
        var daysDiff = oldDays.toInt()
        // On API 26 and above, the count is replaced by calendar days. Example: first open at
        // 23:00 and a resume at 08:00 the next day give 0 whole periods, but the formatted dates
        // differ by one day, so daysDiff is 1 and RETENTION_1 applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                // Locale.ENGLISH keeps the month abbreviations the same whatever the device
                // language.
                val keyDateFormat = SimpleDateFormat("MMM/dd/yyyy", Locale.ENGLISH)
                val start = keyDateFormat.format(Date(this.getSharedPreferences(
                    "ABI_APP_RULER_SETTINGS",
                    Context.MODE_PRIVATE
                ).getLong("SETTINGS_START_TIME_OPEN_APP", 0)))
                val today = keyDateFormat.format(Date(System.currentTimeMillis()))

                val formatter = FontLoader.dateFormatter()
                val currentDate = LocalDate.parse(start, formatter)
                val dateToCompare = LocalDate.parse(today, formatter)
                daysDiff = java.time.temporal.ChronoUnit.DAYS.between(currentDate, dateToCompare).toInt()

            } catch (e: Exception) {

            }
        }

        val dayToTrack = daysDiff
        // Day 0 and anything above 1000 map to the empty string and log nothing. Example: a
        // daysDiff of 5 falls in 3..6, giving RETENTION_3.
        val trackingType = if (dayToTrack == 1 || dayToTrack == 2) { // Ngay 1 hoac ngay 2
            "RETENTION_1"
        } else if (dayToTrack in 3..6) { // Ngay 3-6
            "RETENTION_3"
        } else if (dayToTrack in 7..13) { // Ngay 7-13
            "RETENTION_7"
        } else if (dayToTrack in 14..19) { // Ngay 14-19
            "RETENTION_14"
        } else if (dayToTrack in 20..29) { // Ngay 20-29
            "RETENTION_20"
        } else if (dayToTrack in 30..1000) { // Ngay 30-1000
            "RETENTION_30"
        } else {
            ""
        }

        // Each bucket has its own stored flag, so each retention event is logged at most once
        // while the preferences are kept, however often activities resume within that range.
        val sharedPref = this.getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE)
        val retention1TrackedKey = "SETTINGS_RETENTION_1_D"
        val isRetention1TrackedKeyChecked = sharedPref.getBoolean(retention1TrackedKey, false)
        // apply writes to disk in the background but updates the in-memory value at once, so a
        // quick second resume sees the flag and does not log again.
        if (trackingType == "RETENTION_1" && !isRetention1TrackedKeyChecked) {
            AnalyticsTracker.getInstance(applicationContext).logEvent("android_retention_day_1")

            val editor = this.getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE).edit()
            editor.putBoolean(retention1TrackedKey, true)
            editor.apply()
        }

        val retention3TrackedKey = "SETTINGS_RETENTION_3_D"
        val isRetention3TrackedKeyChecked = sharedPref.getBoolean(retention3TrackedKey, false)
        if (trackingType == "RETENTION_3" && !isRetention3TrackedKeyChecked) {
            AnalyticsTracker.getInstance(applicationContext).logEvent("android_retention_day_3")

            val editor = this.getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE).edit()
            editor.putBoolean(retention3TrackedKey, true)
            editor.apply()
        }

        val retention7TrackedKey = "SETTINGS_RETENTION_7_D"
        val isRetention7TrackedKeyChecked = sharedPref.getBoolean(retention7TrackedKey, false)
        if (trackingType == "RETENTION_7" && !isRetention7TrackedKeyChecked) {
            AnalyticsTracker.getInstance(applicationContext).logEvent("android_retention_day_7")

            val editor = this.getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE).edit()
            editor.putBoolean(retention7TrackedKey, true)
            editor.apply()
        }

        val retention14TrackedKey = "SETTINGS_RETENTION_14_D"
        val isRetention14TrackedKeyChecked = sharedPref.getBoolean(retention14TrackedKey, false)
        if (trackingType == "RETENTION_14" && !isRetention14TrackedKeyChecked) {
            AnalyticsTracker.getInstance(applicationContext).logEvent("android_retention_day_14")

            val editor = this.getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE).edit()
            editor.putBoolean(retention14TrackedKey, true)
            editor.apply()
        }

        val retention20TrackedKey = "SETTINGS_RETENTION_20_D"
        val isRetention20TrackedKeyChecked = sharedPref.getBoolean(retention20TrackedKey, false)
        if (trackingType == "RETENTION_20" && !isRetention20TrackedKeyChecked) {
            AnalyticsTracker.getInstance(applicationContext).logEvent("android_retention_day_20")

            val editor = this.getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE).edit()
            editor.putBoolean(retention20TrackedKey, true)
            editor.apply()
        }

        val retention30TrackedKey = "SETTINGS_RETENTION_30_D"
        val isRetention30TrackedKeyChecked = sharedPref.getBoolean(retention30TrackedKey, false)
        if (trackingType == "RETENTION_30" && !isRetention30TrackedKeyChecked) {
            AnalyticsTracker.getInstance(applicationContext).logEvent("android_retention_day_30")

            val editor = this.getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE).edit()
            editor.putBoolean(retention30TrackedKey, true)
            editor.apply()
        }

    }

    /**
     * A finishing activity is already removed here at pause; removing it again in
     * onActivityDestroyed has no effect.
     */
    override fun onActivityPaused(activity: Activity) {
        if (activity.isFinishing) {
            activities.remove(activity)
        }
        // When a full-screen ad's activity pauses, the app screen below it comes back, and its
        // navigation bar is hidden again in immersive-sticky mode.
        if (activity is AdActivity) {
            if (currentActivity != null && !currentActivity!!.isFinishing) {
                val curActivity = currentActivity
                // From API 30 the insets controller hides the bar; the older systemUiVisibility
                // flags are set on every version after that.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    curActivity!!.window.insetsController!!.hide(WindowInsets.Type.navigationBars())
                    WindowInsetsHelper.configureBehavior(curActivity!!.window.insetsController!!)
                }
                curActivity!!.window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (activity.isFinishing) {
            activities.remove(activity)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
        // When the last tracked activity is gone the process may stay alive, so remote config,
        // purchase observing and the ad manager are set up again for the next launch. An activity
        // destroyed for a configuration change is recreated at once, so nothing is set up then.
        if (activities.isEmpty() && !activity.isChangingConfigurations) {
            // Reading the flag makes sure AppConstants is initialised
            AppConstants.onClickSplash
            initAdsAndPurchases()
        }
    }

    /**
     * showAdIfAvailable passes true when no ad will be shown or the ad has closed or failed, and
     * false when one is already up or has just appeared.
     */
    fun interface OnShowAdCompleteListener {
        fun onAdFlowFinished(isFinished: Boolean)
    }

    /**
     * Holds at most one loaded app-open ad, which counts as stale after four hours.
     */
    inner class AppOpenAdManager {
        /**
         * Cleared when the ad is shown, dismissed or fails to show, so each loaded ad is shown at
         * most once.
         */
        private var appOpenAd: AppOpenAd? = null
        /**
         * Prevents overlapping requests; both load callbacks reset it.
         */
        private var isLoading = false
        /**
         * Set just before show and reset only on dismissal or a failure to show; onActivityStarted
         * and showAdIfAvailable both read it.
         */
        var isShowing = false
        private var loadTimeMillis: Long = 0

        @SuppressLint("SuspiciousIndentation")
        fun loadAd(context: Context) {
            // 60 * 60 * 1000 * 4 = 14,400,000 ms, four hours; an ad loaded less than that long ago
            // is kept and no new request goes out.
            if (isLoading ||
                (appOpenAd != null && SdkAdapter.currentTimeMillis() - loadTimeMillis < (60 * (60 * (1000 * 4))).toLong())
            ) {
                return
            }

            isLoading = true
            val request = AdRequest.Builder().build()
            System.out.println("jdoe loadAd opennnnnnnnn  ca-app-pub-0000000000000000/0000000000")
            // On failure no ad is kept, so the next showAdIfAvailable call starts a fresh load.
            AppOpenAd.load(
                context,
                "ca-app-pub-0000000000000000/0000000000",
                request,
                object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        System.out.println("jdoe openad override fun loadAdError ------- ${loadAdError.message}")
                        appOpenAd = null
                        isLoading = false
                    }
                    override fun onAdLoaded(ad: AppOpenAd) {
                        System.out.println("jdoe override fun onAdLoaded(ad: AppOpenAd)")
                        appOpenAd = ad
                        isLoading = false
                        loadTimeMillis = SdkAdapter.currentTimeMillis()
                        // Paid-event reporting is attached to each loaded ad.
                        ad?.onPaidEventListener = AdPaidListener(ad, 8)
                    }
                })
        }

        fun showAdIfAvailable(
            activity: Activity,
            onShowAdCompleteListener: OnShowAdCompleteListener
        ) {
            System.out.println("jdoe initializeMobileAdsSdk 2222222222 ")
            // The checks run in this order: an ad already on screen reports false, while a pro
            // user or a disabled remote switch reports true without loading anything.
            if (isShowing) {
                onShowAdCompleteListener.onAdFlowFinished(false)
                return
            }
            val sharedPref = activity.getSharedPreferences("ABI_APP_RULER_SETTINGS", 0)
            val isPro = sharedPref.getBoolean("SETTINGS_IS_PRO", false)
            if (isPro) {
                onShowAdCompleteListener.onAdFlowFinished(true)
                return
            }
            if (!RemoteConfig.getInstance().isEnabled("android_ad_open_app")) {
                onShowAdCompleteListener.onAdFlowFinished(true)
                return
            }
            // A missing or stale ad reports true at once and starts a load, so the first
            // foreground after launch shows nothing and a later one can show the loaded ad.
            if (appOpenAd == null ||
                SdkAdapter.currentTimeMillis() - loadTimeMillis >= (60 * (60 * (1000 * 4))).toLong()
            ) {
                System.out.println("jdoe initializeMobileAdsSdk 33333333 ")
                onShowAdCompleteListener.onAdFlowFinished(true)
                loadAd(activity)
                return
            }

            // Returns without calling the listener, so the caller gets no result in this case.
            if (activity is AdActivity){
                return;
            }

            appOpenAd!!.setFullScreenContentCallback(object : FullScreenContentCallback() {
                // After dismissal AdManager.lastLoadedAt records the time, and the next ad starts
                // loading at once.
                override fun onAdDismissedFullScreenContent() {
                    appOpenAd = null
                    isShowing = false
                    onShowAdCompleteListener.onAdFlowFinished(true)
                    AdManager.lastLoadedAt =System.currentTimeMillis();
                    loadAd(activity)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    appOpenAd = null
                    isShowing = false
                    onShowAdCompleteListener.onAdFlowFinished(true)
                    loadAd(activity)
                }

                // The ad reference is dropped as soon as the ad appears, while isShowing stays
                // true until dismissal.
                override fun onAdShowedFullScreenContent() {
                    onShowAdCompleteListener.onAdFlowFinished(false)
                    appOpenAd = null
                    incrementAdCounter(activity)
                }
            })
            // Set before show, so foreground events that arrive while the ad is starting see it as
            // showing.
            isShowing = true
            if (appOpenAd != null) {
                // Pro status is read again just before the ad is shown.
                val sharedPref = activity.getSharedPreferences("ABI_APP_RULER_SETTINGS", 0)
                val isPro = sharedPref.getBoolean("SETTINGS_IS_PRO", false)
                if (!isPro)
                    appOpenAd!!.show(activity)
            }
        }
    }
}
