/*
 * Adapts the callback-style android.adservices MeasurementManager to the MeasurementApi suspend
 * functions. The status, source and trigger calls suspend in suspendCancellableCoroutine and hand
 * the platform a NoOpSuccessListener plus a ResultCallbackAdapter built on the continuation. The
 * caller therefore resumes only through that adapter or by cancellation. The remaining web and
 * deletion operations throw before reaching the platform, so their callers get the exception at
 * once.
 */
package sandbox.measurement

import android.adservices.measurement.MeasurementManager
import android.annotation.SuppressLint
import android.adservices.measurement.DeletionRequest
import android.adservices.measurement.WebSourceRegistrationRequest
import android.adservices.measurement.WebTriggerRegistrationRequest
import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import outcome.ResultCallbackAdapter

@SuppressLint("NewApi", "ClassVerificationFailure")
internal open class MeasurementManagerImplCommon(private val manager: MeasurementManager) :
    MeasurementApi() {

    override suspend fun getMeasurementApiStatus(): Int {
        // The Int reaching the caller is whatever the adapter resumes the continuation with, and
        // no value is computed here.
        return suspendCancellableCoroutine<Int> { continuation ->
            manager.getMeasurementApiStatus(NoOpSuccessListener(), ResultCallbackAdapter(continuation))
        }
    }

    override suspend fun deleteRegistrations(request: DeletionRequest) {
        suspendCancellableCoroutine<Unit> {
            // Always fails; no platform call is made
            throw NullPointerException()
        }
    }

    override suspend fun registerWebSource(request: WebSourceRegistrationRequest) {
        // Uses coroutineScope instead of suspendCancellableCoroutine, but the thrown exception
        // reaches the caller the same way.
        coroutineScope {
            // Always fails; no platform call is made
            throw NullPointerException()
        }
    }

    override suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?) {
        // inputEvent may be null and is forwarded unchanged to the platform's registerSource.
        suspendCancellableCoroutine<Unit> { continuation ->
            manager.registerSource(attributionSource, inputEvent, NoOpSuccessListener(), ResultCallbackAdapter(continuation))
        }
    }

    override suspend fun registerTrigger(trigger: Uri) {
        suspendCancellableCoroutine<Unit> { continuation ->
            manager.registerTrigger(trigger, NoOpSuccessListener(), ResultCallbackAdapter(continuation))
        }
    }

    override suspend fun registerWebTrigger(request: WebTriggerRegistrationRequest) {
        suspendCancellableCoroutine<Unit> {
            // Always fails; no platform call is made
            throw NullPointerException()
        }
    }

    override suspend fun registerWebRedirect(request: WebRedirectRegistrationRequest) {
        suspendCancellableCoroutine<Unit> {
            // Always fails; no platform call is made
            throw NullPointerException()
        }
    }
}
