package app.rating

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object ConnectionUtils {
    /**
     * True when the active network runs over Wi-Fi, mobile data or Ethernet; with no active
     * network, or no connectivity service, the device counts as offline.
     */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        // A missing service comes back as null through the nullable cast and counts as offline.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        // Only Wi-Fi, cellular and Ethernet count; whether the network actually reaches the
        // internet is not checked.
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }

    /**
     * Same answer as isNetworkAvailable under a second name.
     */
    @JvmStatic
    fun isOnline(context: Context): Boolean = isNetworkAvailable(context)
}
