/*
 * Runs a permission screen whose content panel stays hidden until the system returns a permission
 * result. onCreate saves and then clears the stored first-open flag, and decides whether a native
 * ad fills the frame. onRequestPermissionsResult shows a toast for the camera result and, on API
 * 33 and later, for the notification result. When notifications are allowed, it creates a
 * notification channel and posts a notification. It then shows the panel and schedules a
 * RunnableDispatcher three seconds later. nativeAdView carries the ad view from setupAdView to
 * onDestroy, which destroys it.
 */
package com.zalnovex.arruler.tapemeasure.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import app.ads.AdManager
import app.ads.RemoteConfig
import app.databinding.PanelBinding
import app.rating.setFullscreen
import app.ruler.callbacks.AppConstants
import app.ruler.callbacks.MixedActionClickListener
import app.ruler.callbacks.ActivityConstantReader
import app.ruler.callbacks.RunnableDispatcher
import notification.NotificationChannels
import compat.PermissionCompat
import app.task.ReceiverUtils
import app.notifications.NotificationHelper
import com.zalnovex.arruler.tapemeasure.R
import com.thanhlv.ads.lib.TemplateNativeView

class GrantPermissionActivity : BaseActivity() {
    lateinit var binding: PanelBinding

    @JvmField
    var nativeAdView: TemplateNativeView? = null

    /** SETTINGS_IS_FIRST_OPEN_APP as it stood when this screen opened, before onCreate clears it. */
    @JvmField
    var isFirstOpenApp = true

    companion object {
        /**
         * Passed to the RunnableDispatcher that onRequestPermissionsResult schedules.
         */
        const val defaultValue = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PanelBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Stays hidden until onRequestPermissionsResult makes it visible, so the panel cannot
        // appear before a permission result arrives.
        binding.contentPanel.visibility = View.GONE

        setFullscreen(this)
        binding.infoText.setOnClickListener(
            MixedActionClickListener(
                this,
                1
            )
        )
        // setupAdView reads this same preferences file for SETTINGS_IS_PRO.
        val settings = this.getSharedPreferences(
            "ABI_APP_RULER_SETTINGS",
            Context.MODE_PRIVATE
        )
        // The flag is kept in isFirstOpenApp for this screen's first-open branches; clearing it here
        // means the next launch reads SETTINGS_IS_FIRST_OPEN_APP as false.
        isFirstOpenApp = settings.getBoolean("SETTINGS_IS_FIRST_OPEN_APP", true)
        val edit = settings.edit()
        edit.putBoolean("SETTINGS_IS_FIRST_OPEN_APP", false)
        edit.apply()
        // setupAdView gates on AppConstants.firstLaunch, not on the isFirstOpenApp field set
        // above.
        setupAdView()
    }

    /**
     * super is not called, so the back key never closes this screen.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // Do nothing
    }

    fun setupAdView() {
        val settings = this.getSharedPreferences(
            "ABI_APP_RULER_SETTINGS",
            Context.MODE_PRIVATE
        )
        val isPremiumUser = settings.getBoolean("SETTINGS_IS_PRO", false)
        // The ad loads only when all three hold: the user is not pro, the remote flag is enabled
        // and AppConstants.firstLaunch is true. For example, a pro user with the flag enabled
        // still gets the frame hidden.
        if (isPremiumUser || !RemoteConfig.instance.isEnabled(
                "android_native_grant_permission"
            ) || !AppConstants.firstLaunch
        ) {
            binding.frame.visibility = View.GONE

        } else {

            AdManager.getInstance(this)
                .showNativeAd(
                    this,
                    binding.frame,
                    ActivityConstantReader(0)
                )
            // The view is kept so onDestroy can destroy it. It stays null when no ad was
            // requested.
            nativeAdView = AdManager.getInstance(this).nativeView
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        nativeAdView?.destroy()
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // infoText is disabled on every result, granted or denied, so its click listener cannot
        // fire again on this screen.
        binding.infoText.isEnabled = false

        // Check for camera permission
        if (PermissionCompat.checkSelfPermission(
                this,
                android.Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            Toast.makeText(this, getString(R.string.permission_granted), Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, getString(R.string.permission_denied), Toast.LENGTH_SHORT).show()
        }

        // Check for notification permission only if SDK version is 33 or more
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (PermissionCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                Toast.makeText(
                    this,
                    getString(R.string.notifications_allowed),
                    Toast.LENGTH_SHORT
                ).show()

                // Any exception from channel setup or posting the notification is caught and
                // ignored, so the panel is still shown and the delayed dispatch is still posted.
                try {
                    val notificationHelper = NotificationHelper(applicationContext)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        ReceiverUtils.init()
                        val channel = NotificationChannels.create()
                        NotificationChannels.configure(channel)
                        NotificationChannels.configure(channel)
                        NotificationChannels.configure(channel)
                        NotificationChannels.configure(channel)
                        notificationHelper.notificationManager.createNotificationChannel(channel)
                    }
                    // Reached only when POST_NOTIFICATIONS is granted on API 33 or later, after
                    // the channel is registered.
                    notificationHelper.showNotification(
                        notificationHelper.context.getString(R.string.app_name),
                        notificationHelper.context.getString(R.string.stop_measurement_notice),
                        "action_start"
                    )
                } catch (_: Exception) {
                }
            } else {
                Toast.makeText(
                    this,
                    getString(R.string.notifications_denied),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        binding.contentPanel.visibility = View.VISIBLE
        // Posting on the main looper runs the dispatcher on the UI thread 3000 ms after the
        // result, with defaultValue 0.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(
            RunnableDispatcher(
                this,
                defaultValue
            ),
            3000
        )
    }
}
