package G7

import android.content.ComponentName
import android.content.Intent
import com.zalnovex.arruler.tapemeasure.helper.WorkUpdateUI
import com.zalnovex.arruler.tapemeasure.ui.HomeActivity
import kotlin.jvm.internal.Ref

/**
 * Kind 20: WorkUpdateUI's main-thread step once the sale date has come. When Home is the app's
 * top screen it is brought back with "update_ui_black_friday", which refreshes its offer views;
 * any other top screen is left alone.
 */
class DispatchRunnable(val kind: Int, val first: Any?, val second: Any?) : Runnable {
    override fun run() {
        when (kind) {
            20 -> {
                @Suppress("UNCHECKED_CAST")
                val top = (first as Ref.ObjectRef<ComponentName?>).element
                val worker = second as WorkUpdateUI
                // A null top screen counts as not Home, so nothing is started and any other screen
                // stays in front.
                if (top?.className != HomeActivity::class.java.name) return
                val intent = Intent(worker.context, HomeActivity::class.java)
                intent.action = "update_ui_black_friday"
                // CLEAR_TOP with SINGLE_TOP hands the intent to the running Home instead of making
                // a second one; NEW_TASK is needed because the worker's context need not be an
                // activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                worker.context.startActivity(intent)
            }
        }
    }
}
