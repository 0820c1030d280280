package app.ads

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import config.AppConfig

/**
 * The app's side of Firebase Remote Config: the ad and feature flags and values the screens read by
 * key (the app's defaults below until a fetch activates server values), and the app config
 * (update prompt, links, share text).
 */
class RemoteConfig {
    /** Replaced by the start-up fetch (ARRulerApp, HomeActivity); each instance gets the app's defaults (set by AppConfig below). */
    var remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        set(value) {
            // Defaults go onto the new instance before it replaces the old one, so keys the server
            // lacks fall back to DEFAULTS.
            value.setDefaultsAsync(DEFAULTS)
            field = value
        }

    /** The splash screen puts its config here once its fetch has completed. */
    @JvmField
    var config = AppConfig(remoteConfig)

    /**
     * The same object as the field, so reassigning config changes what every caller gets from here
     * on.
     */
    fun config(): AppConfig = config

    fun getConfig(): FirebaseRemoteConfig = remoteConfig

    /**
     * Read from whichever AppConfig is current at call time.
     */
    fun settings(): AppConfig.Settings = config.settings()

    /**
     * A key with neither a server value nor a default reads as false.
     */
    fun isEnabled(key: String): Boolean = remoteConfig.getBoolean(key)

    fun getBoolean(key: String): Boolean = isEnabled(key)

    fun isFeatureEnabled(key: String): Boolean = isEnabled(key)

    /**
     * A missing key gives the library's static value, not null.
     */
    fun getValue(key: String): FirebaseRemoteConfigValue = remoteConfig.getValue(key)

    /**
     * Companion properties initialize top to bottom, so DEFAULTS must stay above instance for
     * anything RemoteConfig() reads from it.
     */
    companion object {
        /**
         * Defaults of every key the app reads. Ad placements are on, so the app's own ad paths run
         * (they stop for pro users and offline anyway); capping times are milliseconds, flash-sale
         * times minutes, and the *_max values counts.
         */
        val DEFAULTS: Map<String, Any> = mapOf(
            "android_ad_open_app" to true,
            "android_ad_ar_ruler" to "banner",
            "android_ad_setup_ruler" to "banner",
            "android_ad_show_capture" to "banner",
            "android_banner_home" to true,
            "android_banner_protractor" to true,
            "android_banner_select_tools" to true,
            "android_banner_select_unit" to true,
            "android_inter_level_home" to true,
            "android_inter_physical_ruler" to true,
            "android_inter_show_capture" to true,
            "android_native_full_after_inter" to true,
            "android_native_grant_permission" to true,
            "android_native_home" to true,
            "android_native_language" to true,
            "android_native_language_up_cta" to true,
            "android_native_level" to true,
            "android_native_list_image" to true,
            "android_native_onboard" to true,
            "android_native_onboard_full_screen" to true,
            "android_native_select_unit" to true,
            "android_native_settings" to true,
            "android_capping_time_ad_full" to 30_000L,
            "android_capping_time_ad_resume" to 15_000L,
            // Minutes; the same 60 and 30 that AppConstants holds (in ms) before the first fetch.
            "android_flash_sale_duration" to 60L,
            "android_flash_sale_push_time" to 30L,
            "android_pass_review_app" to true,
            "android_showBestOfferAfterAR" to true,
            "android_show_best_offer_after_ar_max" to 3L,
            "android_show_subs_in_home_max" to 3L,
            "android_show_weekly_plan" to true,
            "android_try_tool_max" to 3L,
            AppConfig.VERSION to "0.4.0",
            AppConfig.FORCE_UPDATE to false,
            AppConfig.OPTIONAL_UPDATE to false,
            AppConfig.LINK_URL to "",
            AppConfig.SHARE_MESSAGE to "",
        )

        /** Never null: callers that still test it find it created with the class (after DEFAULTS). */
        @JvmField
        var instance = RemoteConfig()

        // instance is a var, so this returns whatever was assigned last, not necessarily the first
        // one.
        fun getInstance(): RemoteConfig = instance

        // Static reads go through the current instance, so they follow a replaced instance too.
        fun isEnabled(key: String): Boolean = instance.isEnabled(key)

        fun getValue(key: String): FirebaseRemoteConfigValue = instance.getValue(key)
    }
}
