/*
 * Bridges callbacks from several libraries through one object holding two untyped references,
 * outer and delegate. Each callback casts both to the types it needs, so an instance serves only
 * the callback it was built for; any other call throws ClassCastException.
 */
package app.bridge

import app.ruler.callbacks.TaskDispatcher
import com.appsflyer.internal.AFa1tSDK
import com.appsflyer.internal.AFi1cSDK
import com.appsflyer.internal.AFi1fSDK
import com.facebook.FacebookSdk
import com.facebook.UserSettingManager
import com.facebook.internal.FetchedAppSettings
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import crashshield.ExceptionReporter
import indexing.AppIndexing
import loader.FileLoader
import transfer.Transfer
import transfer.TransferSource
import java.io.File

class DelegatingCallback(
    val outer: Any?,
    val delegate: Any?
) : SuccessContinuation<Any?, Any>, FileLoader.Listener, UserMessagingPlatform.OnConsentFormLoadFailureListener, AFi1cSDK {

    /**
     * Both fields are set before onReady is read, so a listener that runs sees the new source and
     * file; with no listener the values are only stored.
     */
    override fun fileLoaded(file: File) {
        (outer as Transfer.Slave).source = delegate as TransferSource
        (outer as Transfer.Slave).file = file
        val listener = (outer as Transfer.Slave).onReady
        if (listener != null) {
            listener.run()
        }
    }

    /**
     * The incoming result is ignored; the cache's cachedTask is replaced, under the cache's own
     * monitor, by a completed task holding delegate, and a second completed task with the same
     * value is returned.
     */
    override fun then(result: Any?): Task<Any> {
        val repository = outer as ConfigCacheClient
        val container = delegate as com.google.firebase.remoteconfig.internal.b_2

        val containerTask: Task<com.google.firebase.remoteconfig.internal.b_2> =
            Tasks.forResult(container)

        synchronized(repository) {
            repository.cachedTask = containerTask
        }
        return Tasks.forResult(container)
    }


    /**
     * Dispatches TaskDispatcher(applicationId, 4) only while AppIndexing.checkingSession is false:
     * settings must be non-null with g set and the consent check must return true, otherwise it
     * returns quietly. Each stage catches Throwable and reports it against its class instead of
     * throwing.
     */
    fun activateApp() {
        val applicationId = delegate as String
        if (ExceptionReporter.isObjectCrashing(AppIndexing::class.java)) {
            return
        }
        val settings = outer as FetchedAppSettings?
        try {
            val readyFlag = settings != null && settings.g
            var consentApproved = false
            if (!ExceptionReporter.isObjectCrashing(UserSettingManager::class.java)) {
                try {
                    UserSettingManager.a.e()
                    // A throwable from these calls is reported and leaves consentApproved false,
                    // so no dispatch happens.
                    consentApproved = UserSettingManager.h.a()
                } catch (t: Throwable) {
                    ExceptionReporter.handleThrowable(UserSettingManager::class.java, t)
                }
            }

            if (!readyFlag || !consentApproved) return

            val indexing = AppIndexing.INSTANCE
            if (ExceptionReporter.isObjectCrashing(indexing)) {
                return
            }
            try {
                if (AppIndexing.checkingSession) return
                // Set before execute, so a second call returns at the check above while the flag
                // stays true.
                AppIndexing.checkingSession = true

                FacebookSdk
                    .c()
                    .execute(TaskDispatcher(applicationId, 4))
            } catch (t: Throwable) {
                ExceptionReporter.handleThrowable(indexing, t)
            }
        } catch (t: Throwable) {
            ExceptionReporter.handleThrowable(AppIndexing::class.java, t)
        }
    }


    override fun onConsentFormLoadFailure(formError: FormError) {
        val manager = outer as com.applovin.impl.privacy.cmp.a_2
        val formListener = delegate as com.applovin.impl.privacy.cmp.a_2.a_3
        com.applovin.impl.privacy.cmp.a_2.b(manager, formListener, formError)
    }

    override fun onRequestFinished() {
        val self = outer as AFa1tSDK
        val providerStorage = delegate as AFi1fSDK
        AFa1tSDK.f(self, providerStorage)
    }

}
