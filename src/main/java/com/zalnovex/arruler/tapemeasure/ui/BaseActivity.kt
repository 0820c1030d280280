/*
 * Serves as the base for the app's activities. Before any resources load, it applies the language
 * saved in preferences, and on every resume it hides the navigation bar in an immersive,
 * swipe-to-reveal mode. attachBaseContext is final, so every subclass inherits the locale
 * wrapping. Subclasses overriding onResume must call super to keep the bars hidden.
 */
package com.zalnovex.arruler.tapemeasure.ui

import app.ruler.callbacks.AppConstants
import android.content.Context
import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.appcompat.app.AppCompatActivity
import java.util.Locale

open class BaseActivity : AppCompatActivity() {

    /**
     * Runs before onCreate, so every resource lookup and layout in the activity already uses the
     * chosen language.
     */
    final override fun attachBaseContext(base: Context) {
        val prefs = base.getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE)
        // Defaults to "en" when the key is absent. AppConstants.DEFAULT_LANGUAGE applies only if
        // getString returns null.
        val lang = prefs.getString("LANGUAGE_APP", "en")
            ?: AppConstants.DEFAULT_LANGUAGE

        val updatedConfig = base.resources.configuration
        val locale = Locale(lang)
        // Changes the process-wide default, so formatting done elsewhere, such as String.format in
        // BubbleLevelActivity, also follows this language, including its decimal separator.
        Locale.setDefault(locale)
        updatedConfig.setLocale(locale)

        super.attachBaseContext(base.createConfigurationContext(updatedConfig))
    }
    override fun onResume() {
        super.onResume()
        // On API 30 and above the insets controller hides the bars. The legacy flags below are set
        // on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The !! throws if the window has no insets controller.
            window.insetsController!!.hide(WindowInsets.Type.navigationBars())
            window.insetsController!!.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    companion object {
    }

}
