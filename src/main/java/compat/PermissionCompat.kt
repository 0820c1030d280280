package compat

import android.app.Activity
import android.content.Context

/** Permission and resource look-ups through the framework Context and Activity. */
object PermissionCompat {
    /** PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for this app. */
    @JvmStatic
    fun checkSelfPermission(context: Context, permission: String): Int = context.checkSelfPermission(permission)

    /** Shows the system prompt; the answer arrives in the activity's onRequestPermissionsResult. */
    @JvmStatic
    fun request(activity: Activity, permissions: Array<String>, requestCode: Int) {
        // Activity.requestPermissions exists only from API 23.
        activity.requestPermissions(permissions, requestCode)
    }

    /**
     * The colour is resolved against the context's current theme.
     */
    @JvmStatic
    fun getColor(context: Context, colorRes: Int): Int = context.getColor(colorRes)

    /**
     * Returns null when the class is not a system service.
     */
    @JvmStatic
    fun <T> getSystemService(context: Context, serviceClass: Class<T>): T? = context.getSystemService(serviceClass)
}
