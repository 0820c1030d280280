package app.ads

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/** The app's settings file, ABI_APP_RULER_SETTINGS, and the keys several screens share. */
object PreferencesHelper {
    /**
     * Every getter name returns this same private file, so the values are shared whichever name is
     * used.
     */
    fun getPrefs(context: Context): SharedPreferences =
        context.getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE)

    fun prefs(context: Context): SharedPreferences = getPrefs(context)

    fun getPreferences(context: Context): SharedPreferences = getPrefs(context)

    /** SETTINGS_IS_PRO, which only a completed purchase sets. */
    fun isProUser(context: Context): Boolean = getPrefs(context).getBoolean("SETTINGS_IS_PRO", false)

    fun isPremium(context: Context): Boolean = isProUser(context)

    fun isPurchased(context: Context): Boolean = isProUser(context)

    /** True until the permission screen clears SETTINGS_IS_FIRST_OPEN_APP. */
    fun isFirstLaunch(context: Context): Boolean = getPrefs(context).getBoolean("SETTINGS_IS_FIRST_OPEN_APP", true)

    /** The consent SDK stores IABTCF_gdprApplies = 1 in the default preferences where GDPR applies. */
    fun isGdprRegion(context: Context): Boolean =
        PreferenceManager.getDefaultSharedPreferences(context).getInt("IABTCF_gdprApplies", 0) == 1

    /** The AR ruler's default unit name (mm, cm, m, in, ft, yd). */
    fun setDefaultUnit(context: Context, unit: String) =
        getPrefs(context).edit().putString("UNIT_AR_RULER_DEFAULT", unit).apply()

    /** The AR unit index, 0..5 = mm, cm, m, in, ft, yd. */
    fun setCurrentUnit(index: Int, context: Context) = getPrefs(context).edit().putInt("CURRENT_UNIT", index).apply()

    /**
     * The index is stored as given; nothing here keeps it within 0..5.
     */
    fun saveUnitIndex(index: Int, context: Context) = setCurrentUnit(index, context)

    /**
     * apply writes to disk in the background, but a read in this process sees the new value at
     * once.
     */
    fun setStickyEnabled(enabled: Boolean, context: Context) =
        getPrefs(context).edit().putBoolean("SETTINGS_STICKING", enabled).apply()
}
