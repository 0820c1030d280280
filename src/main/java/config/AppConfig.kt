package config

import app.ads.RemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

/**
 * The app config held in remote config: the latest published version and whether updating to it
 * is forced or offered, the privacy-policy link and the share text.
 */
class AppConfig(private val remote: FirebaseRemoteConfig) {
    init {
        // The defaults land asynchronously. A getter called before then returns the type's static
        // default.
        remote.setDefaultsAsync(RemoteConfig.DEFAULTS)
    }

    fun getValue(key: String): FirebaseRemoteConfigValue = remote.getValue(key)

    /** The latest published version; the prompt is skipped when it is this build's "0.4.0". */
    fun version(): String = remote.getString(VERSION)

    fun isForceUpdate(): Boolean = remote.getBoolean(FORCE_UPDATE)

    fun isOptionalUpdate(): Boolean = remote.getBoolean(OPTIONAL_UPDATE)

    fun linkUrl(): String = remote.getString(LINK_URL)

    /**
     * Each call gives a new Settings that reads the same remote instance.
     */
    fun settings() = Settings()

    inner class Settings {
        fun shareMessage(): String = remote.getString(SHARE_MESSAGE)
    }

    companion object {
        /**
         * These keys must match the published parameter names. A renamed key silently reads its
         * default instead.
         */
        const val VERSION = "android_version"
        const val FORCE_UPDATE = "android_force_update"
        const val OPTIONAL_UPDATE = "android_optional_update"
        const val LINK_URL = "android_link_url"
        const val SHARE_MESSAGE = "android_share_message"
    }
}
