package com.zalnovex.arruler.tapemeasure.ui

import android.content.Intent
import app.ads.AdManager
import app.ads.RemoteConfig
import app.render.Theme
import app.ruler.callbacks.AppConstants
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Home as the app reaches it after onboarding: the first-open flag cleared, not pro, fresh shared state. */
object HomeFixture {
    val app get() = StartFixture.app
    val prefs get() = StartFixture.prefs

    /**
     * These objects keep their fields from one test to the next, so each one is put back here.
     * Theme's unit fields are not reset.
     */
    fun reset() {
        Theme.pressCount = 0
        AppConstants.firstLaunch = true
        AppConstants.adIntervalMs = 60L * 60 * 1000
        AdManager.lastShownAt = 0L
        AdManager.lastLoadedAt = 0L
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(RemoteConfig.DEFAULTS)
        StartFixture.returning()
    }

    /** Remote values over the app's defaults (after Home's own start-up fetch has run). */
    fun remote(vararg values: Pair<String, Any>) {
        // Later pairs in a map plus win, so each value given replaces the default of the same key.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(RemoteConfig.DEFAULTS + values)
    }

    fun home(action: String? = null): ActivityController<HomeActivity> {
        val c = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java).setAction(action)).setup()
        // Setup leaves posted start-up work queued; idling runs it before the caller asserts.
        idle()
        return c
    }

    fun idle(ms: Long = 0) = StartFixture.idle(ms)

    /** A purchase restored on the splash screen through the billing stand-in's test hook. */
    fun makePro(productId: String) {
        // The splash screen has to exist before the purchase is delivered. Creating it is all the
        // restore needs here.
        Robolectric.buildActivity(SplashActivity::class.java).create()
        BillingClient.deliverPurchaseForTest(Purchase("{\"productId\":\"$productId\",\"purchaseState\":0}", ""))
    }

    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity
}
