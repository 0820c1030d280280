/*
 * Acts as the listener for three unrelated callbacks. The first and second fields are typed as Any
 * and cast by whichever callback method runs, so each caller must pass the pair that method
 * expects. a(activity) forwards two cast objects and the activity to p_2.c. onComplete handles a
 * finished remote config fetch on the splash screen: it stores the config in the RemoteConfig
 * singleton, may show an update dialog, sets two ad intervals and may post a welcome notification.
 * onNativeAdLoaded attaches a native ad to a template view unless the view's activity is finishing
 * or destroyed.
 */
package app.ruler.callbacks

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.ads.AdLoader2
import app.ads.RemoteConfig
import app.ads.ShowNativeLangAction
import com.applovin.impl.m_2
import com.applovin.impl.p_2
import com.applovin.impl.sdk.k_2
import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity
import com.zalnovex.arruler.tapemeasure.R
import com.zalnovex.arruler.tapemeasure.ui.SplashActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.thanhlv.ads.lib.TemplateNativeView
import config.AppConfig
import app.notifications.NotificationHelper

/**
 * Shared callback: opens the AppLovin waterfall list, applies the remote config once it
 * has loaded on the splash screen, and shows a loaded native ad.
 * Field 'first' holds primary target; 'second' holds secondary target.
 */
class SplashAdCallback(val first: Any, val second: Any) :
    OnCompleteListener<Void?>, com.applovin.impl.d_2.b_2, NativeAd.OnNativeAdLoadedListener {

    /**
     * Expects first to be an m_2 and second a k_2. A null activity is passed through as null.
     */
    override fun a(activity: Activity?) {
        val api = first as m_2
        val sdk = second as k_2
        val waterfallsActivity = activity as MaxDebuggerAdUnitWaterfallsListActivity?
        p_2.c(api, sdk, waterfallsActivity)
    }

                /**
                 * When the fetch did not succeed, nothing happens: the singleton, the dialog flag
                 * and the intervals keep their earlier values.
                 */
                override fun onComplete(task: Task<Void?>) {
                    val configRemote = this@SplashAdCallback.first as AppConfig
                    val activity = this@SplashAdCallback.second as SplashActivity
                    System.out.println("devlog loadRemoteConfigs doneeeeeeeeeeeeee")
                    if (task.isSuccessful) {
                        // Creates the singleton on first use. The fetched config then replaces any
                        // config it already held.
                        if (RemoteConfig.instance == null) {
                            RemoteConfig.instance = RemoteConfig()
                        }
                        RemoteConfig.instance!!.config = configRemote
                        val settings = activity.getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE)
                        // The update check runs only when the first-open flag is already false and
                        // the activity is not finishing. While the flag is still true, the welcome
                        // notification further down is posted instead.
                        if (!settings.getBoolean("SETTINGS_IS_FIRST_OPEN_APP", true) && !activity.isFinishing) {
                            val controller = TaskController(activity)
                            // Records whether a dialog was actually shown. Every path assigns it,
                            // including false when an exception occurs, and the result is stored
                            // on the activity.
                            var isDialogShown: Boolean
                            try {
                                if (RemoteConfig.instance == null) {
                                    RemoteConfig.instance = RemoteConfig()
                                }
                                // Version 0.4.0 never shows an update prompt
                                if (RemoteConfig.instance!!.config.version() == "0.4.0") {
                                    isDialogShown = false
                                } else {
                                    if (RemoteConfig.instance == null) {
                                        RemoteConfig.instance = RemoteConfig()
                                    }
                                    // Force update takes priority: when both flags are true, the
                                    // non-cancellable dialog is shown.
                                    val statusForce = RemoteConfig.instance!!.config.isForceUpdate()
                                    if (RemoteConfig.instance == null) {
                                        RemoteConfig.instance = RemoteConfig()
                                    }
                                    val statusOptional =
                                        RemoteConfig.instance!!.config.isOptionalUpdate()
                                    val builder = AlertDialog.Builder(activity)
                                    builder.setTitle(activity.getString(R.string.update_title))
                                    if (!statusForce) {
                                        if (!statusOptional) {
                                            isDialogShown = false
                                        } else {
                                            builder.setMessage(activity.getString(R.string.update_message))
                                            // The optional dialog can be dismissed. The "later"
                                            // button and a cancel both go to listeners built
                                            // around the same controller.
                                            builder.setCancelable(true)
                                            builder.setPositiveButton(
                                                activity.getString(R.string.update_now),
                                                ConfirmClearDialogListener(controller, activity)
                                            )
                                            builder.setNegativeButton(
                                                activity.getString(R.string.update_later),
                                                DialogClickDispatcher(controller, 0)
                                            )
                                            builder.setOnCancelListener(DialogCancelListener(controller))
                                            val alert = builder.create()
                                            // A finishing or destroyed activity does not get
                                            // the dialog.
                                            if (activity.isFinishing || activity.isDestroyed) {
                                                isDialogShown = false
                                            } else {
                                                alert.show()
                                                isDialogShown = true
                                            }
                                        }
                                    } else {
                                        builder.setMessage(activity.getString(R.string.update_message))
                                        // The forced dialog cannot be cancelled and offers only
                                        // the update button.
                                        builder.setCancelable(false)
                                        builder.setPositiveButton(
                                            activity.getString(R.string.update_now),
                                            ConfirmDialogListener(controller, activity)
                                        )
                                        val alert = builder.create()
                                        if (activity.isFinishing || activity.isDestroyed) {
                                            isDialogShown = false
                                        } else {
                                            alert.show()
                                            isDialogShown = true
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                // Any exception while reading the config or building the dialog
                                // counts as no dialog shown, instead of propagating out of
                                // onComplete.
                                isDialogShown = false
                            }
                            activity.isUpdateDialogShown = isDialogShown
                        }
                        // Both config values are minutes converted to milliseconds. For example, 5
                        // becomes 5 × 60000 = 300000.
                        AppConstants.adIntervalMs =
                            60000.toLong() * configRemote.getValue("android_flash_sale_duration")
                                .asLong()
                        AppConstants.adShortIntervalMs =
                            60000.toLong() * configRemote.getValue("android_flash_sale_push_time")
                                .asLong()
                        val pref: SharedPreferences =
                            activity.getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE)
                        // The flag defaults to true when it is missing, so on a fresh install the
                        // welcome notification is posted with the action "action_start".
                        if (pref.getBoolean("SETTINGS_IS_FIRST_OPEN_APP", true)) {
                            val notificationHelper = NotificationHelper(activity.applicationContext)
                            val strTitle = notificationHelper.context.getString(R.string.welcome_notification_title)
                            val strContentBody = notificationHelper.context.getString(R.string.welcome_notification_body)
                            notificationHelper.showNotification(strTitle, strContentBody, "action_start")
                        }
                    }
                }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val tpl = first as TemplateNativeView
        val showLang = second as ShowNativeLangAction
        // The finishing and destroyed checks apply only when the view's context is an
        // AppCompatActivity. In that case the ad is destroyed and dropped rather than attached to
        // a closing screen. Views with any other context skip the checks.
        if (tpl.context is AppCompatActivity) {
            if ((tpl.context as AppCompatActivity).isFinishing) {
                nativeAd.destroy()
                return
            }
            if ((tpl.context as AppCompatActivity).isDestroyed) {
                nativeAd.destroy()
                return
            }
        }
        // The ad is attached to the view before the action runs and before it is passed to
        // handleLoadedAd.
        tpl.setNativeAd(nativeAd)
        showLang.invoke()
        System.out.println("devlog loadNativeLangNormal ======langgggggggggg=======onAdLoaded==2222= ")
        AdLoader2.handleLoadedAd(nativeAd)
    }
}
