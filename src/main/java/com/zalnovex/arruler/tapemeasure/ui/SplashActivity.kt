package com.zalnovex.arruler.tapemeasure.ui

import android.content.Intent
import android.os.Bundle
import app.ads.AdConfig
import app.ads.AdManager
import app.ads.PreferencesHelper
import app.ads.RemoteConfig
import app.bridge.NativeAdListenerWrapper
import app.databinding.ActivitySplashBinding
import app.ruler.callbacks.ActionCallback
import app.ruler.callbacks.ActionFunction
import app.ruler.callbacks.ActionSupplier
import app.ruler.callbacks.SplashAdCallback
import app.ruler.callbacks.SplashConsentListener
import app.ruler.callbacks.SplashCountDownTimer
import app.ruler.callbacks.SplashTimeoutAction
import billing.QueryPurchasesParamsBuilder
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import config.AppConfig

/**
 * Launcher screen. It checks consent, fetches the remote config (which may raise the update
 * prompt), restores purchases and runs a 3200 ms countdown while the splash interstitial loads;
 * then it shows the ad if one is loaded and moves on: the language screen on the first open, else
 * Home.
 */
class SplashActivity : BaseActivity() {
    lateinit var binding: ActivitySplashBinding

    /** The consent side of the splash: this device's UMP consent state. */
    class GoogleMobileAdsConsentManager(val consentInformation: ConsentInformation)

    lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager

    /** The splash interstitial's id, repeated for load attempts 2 and 3. */
    private val splashAdIds = AdConfig("ca-app-pub-0000000000000000/0000000000", 6)

    /** The splash countdown (the ad callbacks stop it while an ad is up). */
    private lateinit var countDownTimer: SplashCountDownTimer

    /** Whole seconds left on the countdown, rounded up (3200 ms shows 4); 0 once it has run out. */
    var remainingSeconds = 4L

    /** The same value under the consent listener's name: the countdown is over at 0. */
    val startTime: Long get() = remainingSeconds

    /** True while the splash interstitial is loading; a failed load ends the wait. */
    var isWaitingForAd = false

    /** The splash interstitial is loaded and waits to be shown. */
    var adLoaded = false
    val isAdLoaded: Boolean get() = adLoaded

    /** The consent step has ended without consent information (set on a form or update error). */
    var consentChecked = false

    /** The update prompt is up; its buttons (TaskController) continue the flow. */
    var isUpdateDialogShown = false

    /** Moving on has started (an ad show or the next screen), so later triggers are ignored. */
    var navigating = false

    /** The splash ad has come up over the countdown. */
    var isReady = false

    /** The splash ad has closed and the wait is over. */
    var isTimedOut = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Retention days are counted from the first start.
        val prefs = PreferencesHelper.getPrefs(this)
        // contains, not a default value, so the first start time is written once and never moved.
        if (!prefs.contains("SETTINGS_START_TIME_OPEN_APP")) {
            prefs.edit().putLong("SETTINGS_START_TIME_OPEN_APP", System.currentTimeMillis()).apply()
        }

        // Consent: a successful update shows the form if it is required; an update error ends the
        // consent step the same way a form error does.
        val consentListener = SplashConsentListener(this)
        googleMobileAdsConsentManager =
            GoogleMobileAdsConsentManager(UserMessagingPlatform.getConsentInformation(this))
        // Both the success and the error path end in consentListener, so the splash goes on either
        // way.
        googleMobileAdsConsentManager.consentInformation.requestConsentInfoUpdate(
            this,
            ConsentRequestParameters.Builder().build(),
            NativeAdListenerWrapper(0, this, consentListener)
        ) { formError -> consentListener.onConsentFormDismissed(formError) }

        // Purchases already made are restored: the consent listener hands them to handlePurchases.
        val billingClient = BillingClient.newBuilder(this)
            .setListener(PurchasesUpdatedListener { result, purchases ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                    // OK with a null list carries nothing to restore.
                    handlePurchases(purchases)
                }
            })
            .enablePendingPurchases()
            .build()
        // Purchases are queried only once setup reports OK; a client that is not connected cannot
        // answer the query.
        billingClient.startConnection(object : y2.d_2 {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Each product type answers separately, so handlePurchases can run once per
                    // type.
                    for (type in listOf("subs", "inapp")) {
                        billingClient.queryPurchasesAsync(
                            QueryPurchasesParamsBuilder().apply { productType = type }.build(),
                            consentListener
                        )
                    }
                }
            }

            // Nothing to restore without the service; the splash goes on regardless.
            override fun onBillingServiceDisconnected() = Unit
        })

        // Remote config, fetched every time (interval 0); SplashAdCallback applies it.
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // Interval 0 skips the cached fetch; the new values apply only when SplashAdCallback runs,
        // possibly after the countdown started.
        remoteConfig.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0).build()
        )
        // Shared holder, so other screens read this same remote config instance.
        RemoteConfig.getInstance().remoteConfig = remoteConfig
        // a() is the fetch-and-activate call, as in HomeActivity.initRemoteConfig.
        remoteConfig.a().addOnCompleteListener(SplashAdCallback(AppConfig(remoteConfig), this))

        // Started last, once the consent, billing and config requests are in flight.
        countDownTimer = SplashCountDownTimer(this)
        countDownTimer.start()
    }

    override fun onDestroy() {
        // Cancelled so a late tick or finish cannot navigate from a destroyed screen.
        countDownTimer.cancel()
        super.onDestroy()
    }

    /** Loads the splash interstitial, unless the user is pro or one is already loaded. */
    fun loadAds() {
        // Pro users never load a splash ad, so adLoaded stays false and send goes straight on.
        if (PreferencesHelper.isProUser(this)) return
        val adManager = AdManager.getInstance(applicationContext)
        // An interstitial the shared AdManager already holds is reused without another load.
        if (adManager.interstitial != null) {
            adLoaded = true
            return
        }
        // Set before the load, so the failure callback can clear it.
        isWaitingForAd = true
        adManager.loadInterstitial(
            splashAdIds,
            { adLoaded = true },
            { isWaitingForAd = false },
            1
        )
    }

    /** A purchased product makes the user pro (and no splash ad is awaited any more). */
    fun handlePurchases(purchases: List<Purchase>) {
        for (purchase in purchases) {
            // Pending purchases do not make the user pro.
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                // CURRENT_SUB takes the first product id, or empty when none is listed; a later
                // purchased entry overwrites it.
                PreferencesHelper.getPrefs(this).edit()
                    .putBoolean("SETTINGS_IS_PRO", true)
                    .putString("CURRENT_SUB", purchase.products.firstOrNull() ?: "")
                    .apply()
                // A pro user gets no ad, so nothing is awaited any more.
                isWaitingForAd = false
            }
        }
    }

    /**
     * The wait is over (countdown end, or consent after it): the loaded ad shows and then the next
     * screen opens; with no ad the next screen opens at once. The update prompt holds the flow.
     */
    fun send() {
        // Runs at most once; the update prompt and a finishing screen also hold it back.
        if (navigating || isUpdateDialogShown || isFinishing) return
        // Set before the ad shows, so a second trigger during the ad is ignored.
        navigating = true
        if (adLoaded) {
            AdManager.getInstance(applicationContext).showInterstitialAd(
                this,
                splashAdIds,
                { ActionSupplier(this, 2).invoke() },
                ActionCallback(this, 1)
            )
        } else {
            goHome()
        }
    }

    /**
     * Same as send, under the name other callbacks call.
     */
    fun proceedToNext() = send()

    /** Shows the loaded ad, which stops the countdown if it still runs, then the next screen. */
    fun goNext() {
        // Skips send's checks but sets navigating too, so a later send does nothing.
        navigating = true
        AdManager.getInstance(applicationContext).showInterstitialAd(
            this,
            splashAdIds,
            SplashTimeoutAction(countDownTimer, this),
            ActionFunction(0, countDownTimer, this)
        )
    }

    /**
     * The language screen on the first open (until the permission screen clears the flag), else
     * Home with the restart action, which may offer the subscription there.
     */
    fun goToNextScreen() {
        // A finishing screen opens nothing, so a late trigger cannot start a second screen.
        if (isFinishing) return
        if (PreferencesHelper.isFirstLaunch(this)) {
            startActivity(Intent(this, ChangeLanguageActivity::class.java))
        } else {
            // The action tells Home it was opened by an app restart.
            startActivity(Intent(this, HomeActivity::class.java).setAction("show_from_restart_app"))
        }
        // Finished so that back from the next screen does not return to the splash.
        finish()
    }

    /**
     * Same as goToNextScreen, under the name send calls.
     */
    fun goHome() = goToNextScreen()

    /**
     * Same as goToNextScreen, under the name other callbacks call.
     */
    fun openNextScreen() = goToNextScreen()
}
