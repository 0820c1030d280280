/*
 * Top-level helpers that the app's screens call directly. They cover premium and flash-sale
 * gating, store and subscription navigation, full-screen ad pacing, and window and keyboard
 * tweaks. Several of them read or write the private preferences file ABI_APP_RULER_SETTINGS
 * through keys such as SETTINGS_IS_PRO, SETTINGS_SHOW_AD_FULL and SETTINGS_START_FLASH_SALE.
 * Analytics go through the process-wide AnalyticsTracker singleton, which each caller creates on
 * demand and binds to FirebaseAnalytics from the application context before logging. Ad pacing
 * compares AdManager timestamps against remotely configured intervals.
 */
package app.rating

import app.notifications.AnalyticsTracker
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.ads.AdManager
import app.ads.RemoteConfig
import app.ruler.dialog.FlashSaleFragment
import app.ruler.callbacks.AppConstants
import com.zalnovex.arruler.tapemeasure.R
import com.zalnovex.arruler.tapemeasure.application.ARRulerApp
import com.zalnovex.arruler.tapemeasure.ui.HomeActivity
import com.zalnovex.arruler.tapemeasure.ui.SubscriptionsActivity
import com.google.firebase.analytics.FirebaseAnalytics
import insets.WindowInsetsHelper
import java.util.Calendar

/**
 * Returns true while now is earlier than a fixed cutoff at local midnight. currentTime is read
 * before apply() turns the same Calendar into the cutoff, so a single instance gives both
 * readings.
 */
fun isBeforeCutoffDate(): Boolean {
    val currentDate = Calendar.getInstance()
    val currentTime = currentDate.timeInMillis

    val cutoffDate =
        currentDate.apply {
            set(Calendar.YEAR, 2023)
            set(Calendar.MONTH, Calendar.NOVEMBER)
            set(Calendar.DAY_OF_MONTH, 26)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }
    val cutoffTime = cutoffDate.timeInMillis

    return currentTime < cutoffTime
}

/**
 * True only when both remote caps have strictly elapsed: the time since the last full-screen ad
 * must exceed android_capping_time_ad_full, and the time since the last load must exceed
 * android_capping_time_ad_resume. With caps of 30000 and 10000 ms, an ad shown 40000 ms ago but
 * loaded 5000 ms ago still returns false.
 */
fun isAdCooldownOver(): Boolean {
    val timeSinceLastAd = System.currentTimeMillis() - AdManager.lastShownAt
    if (RemoteConfig.instance == null) {
        RemoteConfig.instance = RemoteConfig()
    }
    val remoteConfig = RemoteConfig.instance!!
    val adCoolDown = remoteConfig.getValue("android_capping_time_ad_full").asLong()
    if (timeSinceLastAd > adCoolDown) {
        val timeSinceLoaded = System.currentTimeMillis() - AdManager.lastLoadedAt
        if (RemoteConfig.instance == null) {
            RemoteConfig.instance = RemoteConfig()
        }
        val adLoadCoolDown = RemoteConfig.instance!!.getValue("android_capping_time_ad_resume").asLong()
        if (timeSinceLoaded > adLoadCoolDown) {
            return true
        }
    }
    return false
}

/**
 * Pro users get nothing. Users who are offline get a toast. Everyone else gets
 * android_click_premium logged and then the flash-sale dialog.
 */
fun showPremiumDialog(context: Context) {
    val sharedPref = context.getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE)
    val isSubscriber = sharedPref.getBoolean("SETTINGS_IS_PRO", false)
    if (isSubscriber) return
    val hasInternet = ConnectionUtils.isNetworkAvailable(context)
    if (!hasInternet) {
        val message = context.getString(R.string.txt_please_connect_to_internet)
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        return
    }
    // Lazily creates the shared analytics tracker
    if (AnalyticsTracker.instance == null) {
        val tracker = AnalyticsTracker()
        if (tracker.firebaseAnalytics == null) {
            tracker.firebaseAnalytics = FirebaseAnalytics.getInstance(context.applicationContext)
        }
        AnalyticsTracker.instance = tracker
    }
    val analytics = AnalyticsTracker.instance!!
    analytics.logEvent("android_click_premium")
    val dialog = FlashSaleFragment()
    // Any exception while showing is caught and discarded, including a failed cast when context is
    // not an AppCompatActivity, so the click then shows nothing.
    try {
        if (!dialog.isAdded) {
            val fragmentManager = (context as AppCompatActivity).supportFragmentManager
            dialog.show(fragmentManager, "")
        }
    } catch (e: Exception) {

    }
}

/**
 * Clears skipNextAdShow before leaving the app. It then tries the market: URI, and if no activity
 * handles it, opens the same listing through the web URL. A failure on that second launch
 * propagates to the caller.
 */
fun openStoreListing(context: Context) {
    ARRulerApp.skipNextAdShow = false
    try {
        val marketIntent = buildStoreIntent(context, "market://details")
        context.startActivity(marketIntent)
    } catch (e: ActivityNotFoundException) {
        val playStoreIntent = buildStoreIntent(context, "https://play.google.com/store/apps/details")
        context.startActivity(playStoreIntent)
    }
}

/**
 * Logs the same event as showPremiumDialog but opens SubscriptionsActivity, with no subscriber or
 * network checks.
 */
fun openSubscriptions(context: HomeActivity) {
    if (AnalyticsTracker.instance == null) {
        val tracker = AnalyticsTracker()
        if (tracker.firebaseAnalytics == null) {
            tracker.firebaseAnalytics = FirebaseAnalytics.getInstance(context.applicationContext)
        }
        AnalyticsTracker.instance = tracker
    }
    val analytics = AnalyticsTracker.instance!!
    analytics.logEvent("android_click_premium")
    context.startActivity(Intent(context, SubscriptionsActivity::class.java))
}

/**
 * On API 30+ the navigation bar is hidden through the insets controller. On every version the
 * immersive-sticky flags are then assigned, which replaces any other systemUiVisibility flags on
 * the decor view.
 */
fun hideNavigationBar(activity: Activity) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        activity.window.insetsController!!.hide(WindowInsets.Type.navigationBars())
        WindowInsetsHelper.configureBehavior(activity.window.insetsController!!)
    }
    activity.window.decorView.systemUiVisibility = (
        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        )
}

/**
 * Hides the keyboard even when nothing has focus. In that case it borrows a tagged zero-size
 * EditText, added to the decor view once and found by tag afterwards, and focuses it. This is
 * because hideSoftInputFromWindow needs a view's window token.
 */
fun hideKeyboard(activity: FragmentActivity) {
    val window = activity.window
    var view = window.currentFocus
    if (null == view) {
        val decorView = window.decorView
        view = decorView.findViewWithTag("keyboardTagView")
        if (null == view) {
            view = EditText(window.context)
            view.setTag("keyboardTagView")
            (decorView as ViewGroup).addView(view, 0, 0)
        }
        view.requestFocus()
    }
    (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
        view.windowToken,
        0,
    )
}

/**
 * Lets the window extend past the screen limits. It then hides the status and navigation bars
 * through the insets controller on API 30+, or through legacy immersive flags below that. The API
 * 28 attribute update runs on both paths.
 */
fun setFullscreen(activity: Activity) {
    activity.window.setFlags(
        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
    )
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        LayoutParamsHelper.update(activity.window.attributes)
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        WindowHelper.prepare(activity.window)
        activity.window.insetsController!!.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
        WindowInsetsHelper.configureBehavior(activity.window.insetsController!!)
    } else {
        activity.window.decorView.systemUiVisibility = (
            (
                android.view.View.SYSTEM_UI_FLAG_IMMERSIVE
                    or android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
                    or android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                )
            )
    }
}

/**
 * The count is incremented before the checks, so a stored 4 becomes 5 and logs
 * android_show_ad_full_5. Only the fifth and tenth shows log an event; later shows just keep
 * counting.
 */
fun incrementAdCounter(context: Context) {
    val prefs =
        context.getSharedPreferences(
            "ABI_APP_RULER_SETTINGS",
            Context.MODE_PRIVATE,
        )
    val showAdFull = prefs.getInt("SETTINGS_SHOW_AD_FULL", 0) + 1
    if (5 == showAdFull) {
        if (AnalyticsTracker.instance == null) {
            val tracker = AnalyticsTracker()
            if (tracker.firebaseAnalytics == null) {
                tracker.firebaseAnalytics = FirebaseAnalytics.getInstance(context.applicationContext)
            }
            AnalyticsTracker.instance = tracker
        }
        val analytics = AnalyticsTracker.instance!!
        analytics.logEvent("android_show_ad_full_5")
    }

    if (10 == showAdFull) {
        if (AnalyticsTracker.instance == null) {
            val tracker = AnalyticsTracker()
            if (tracker.firebaseAnalytics == null) {
                tracker.firebaseAnalytics = FirebaseAnalytics.getInstance(context.applicationContext)
            }
            AnalyticsTracker.instance = tracker
        }
        val analytics = AnalyticsTracker.instance!!
        analytics.logEvent("android_show_ad_full_10")
    }

    // apply() makes the new count visible in memory at once and writes it to disk asynchronously.
    val editor =
        context.getSharedPreferences(
            "ABI_APP_RULER_SETTINGS",
            Context.MODE_PRIVATE,
        ).edit()
    editor.putInt("SETTINGS_SHOW_AD_FULL", showAdFull)
    editor.apply()
}

fun buildStoreIntent(context: Context, baseUrl: String): Intent {
    val url = String.format("%s?id=%s", baseUrl, context.packageName)
    val uri = Uri.parse(url)
    val intent = Intent(Intent.ACTION_VIEW, uri)
    intent.addFlags(
        Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
    )
    return intent
}

/**
 * Mode 0 adds the ripple on press. Because that listener returns false, the layout's click
 * listener still receives the gesture.
 */
@SuppressLint("ClickableViewAccessibility")
fun setupClickableLayout(layout: RelativeLayout) {
    layout.setOnTouchListener(TouchEffectListener(0))
    layout.isClickable = true
}

/**
 * A sale counts as active for AppConstants.adIntervalMs after the start stored in
 * SETTINGS_START_FLASH_SALE, or at any time before the cutoff. With no stored start, the default 0
 * makes the elapsed time the whole epoch time, so only the cutoff can make it true.
 */
fun isFlashSaleActive(context: AppCompatActivity): Boolean {
    val sharedPref = context.getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE)
    val startTime = sharedPref.getLong("SETTINGS_START_FLASH_SALE", 0)
    val currentTime = System.currentTimeMillis()
    return (currentTime - startTime < AppConstants.adIntervalMs) || isBeforeCutoffDate()
}
