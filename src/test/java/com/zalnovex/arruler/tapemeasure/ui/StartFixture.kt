/*
 * Test helpers shared by the start-path tests. They expose the app and its ABI_APP_RULER_SETTINGS
 * preferences. reset restores the static ad, remote-config and launch state, which outlives single
 * activities, so tests call it in @Before. Other helpers mark a later run, cut the network,
 * advance the main looper and read the class of the next started activity.
 */
package com.zalnovex.arruler.tapemeasure.ui

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import app.ads.AdManager
import app.ads.RemoteConfig
import app.ruler.callbacks.AppConstants
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zalnovex.arruler.tapemeasure.application.ARRulerApp
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Shared state of the start path (splash to permission), reset before each test. */
object StartFixture {
    val app get() = RuntimeEnvironment.getApplication()
    val prefs get() = app.getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE)

    fun reset() {
        // A fresh AdManager, so cached ads and timing from an earlier test do not carry over.
        AdManager.instance = AdManager(app)
        AdManager.lastShownAt = 0L
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(RemoteConfig.DEFAULTS)
        RemoteConfig.instance = RemoteConfig()
        ARRulerApp.isAdShowing = false
        AppConstants.firstLaunch = true
    }

    /**
     * Clears the first-open flag, which sends the screens down the returning path.
     */
    fun returning() = prefs.edit().putBoolean("SETTINGS_IS_FIRST_OPEN_APP", false).commit()

    fun offline() {
        val cm = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // Both the capabilities and the active network info are cleared, so either kind of network
        // check sees no connection.
        cm.setNetworkCapabilities(app.getSystemService(ConnectivityManager::class.java).activeNetwork, null)
        cm.setActiveNetworkInfo(null)
    }

    fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Returns null when nothing was started; each call takes the intent off Robolectric's queue.
     */
    fun started(a: Activity): String? = shadowOf(a).nextStartedActivity?.component?.className
}
