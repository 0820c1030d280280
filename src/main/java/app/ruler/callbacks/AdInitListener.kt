/*
 * Implements the ads initialization-complete callback with an empty body, so the status it reports
 * is discarded.
 */
package app.ruler.callbacks

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class AdInitListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        // The initialization result is not used.
    }
}
