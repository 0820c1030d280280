/*
 * Declares the suspend-function surface for the platform attribution measurement service: reading
 * the API status, deleting registrations, and registering sources, triggers, web sources, web
 * triggers and web redirects. MeasurementManagerImplCommon implements it on top of
 * android.adservices MeasurementManager.
 */
package sandbox.measurement

import android.adservices.measurement.DeletionRequest
import android.adservices.measurement.WebSourceRegistrationRequest
import android.adservices.measurement.WebTriggerRegistrationRequest
import android.net.Uri
import android.view.InputEvent

abstract class MeasurementApi {

    abstract suspend fun getMeasurementApiStatus(): Int

    abstract suspend fun deleteRegistrations(request: DeletionRequest)

    abstract suspend fun registerWebSource(request: WebSourceRegistrationRequest)

    abstract suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?)

    abstract suspend fun registerTrigger(trigger: Uri)

    abstract suspend fun registerWebTrigger(request: WebTriggerRegistrationRequest)

    abstract suspend fun registerWebRedirect(request: WebRedirectRegistrationRequest)
}
