/*
 * Tests the MeasurementApi made by MeasurementManagerFactory over the platform MeasurementManager
 * under Robolectric. Status comes back as disabled, registerSource and registerTrigger pass on the
 * platform's IllegalStateException, and deletion and the three web registration calls each fail
 * with NullPointerException.
 */
package sandbox.measurement

import android.adservices.measurement.DeletionRequest
import android.adservices.measurement.MeasurementManager
import android.adservices.measurement.WebSourceParams
import android.adservices.measurement.WebSourceRegistrationRequest
import android.adservices.measurement.WebTriggerParams
import android.adservices.measurement.WebTriggerRegistrationRequest
import android.net.Uri
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MeasurementManagerTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * The context is given twice: to build the factory and as the argument it is invoked with.
     */
    private val manager: MeasurementApi = MeasurementManagerFactory(context).invoke(context)
    private val uri = Uri.parse("https://ads.example/reg")

    /**
     * Runs a suspending call to completion and returns what it threw, or null if it finished, so
     * several failures can be checked in one test.
     */
    private fun failure(block: suspend () -> Unit): Throwable? =
        runCatching { runBlocking { block() } }.exceptionOrNull()

    @Test
    fun statusComesFromThePlatformManager() {
        // No ad services run here, so the platform answers "disabled".
        assertEquals(MeasurementManager.MEASUREMENT_API_STATE_DISABLED, runBlocking { manager.getMeasurementApiStatus() })
    }

    @Test
    fun sourceAndTriggerPassThePlatformsErrorBack() {
        // A call that succeeded yields null, which fails the is-check before the !! on the message
        // is reached.
        for (error in listOf(failure { manager.registerSource(uri, null) }, failure { manager.registerTrigger(uri) })) {
            assertTrue(error is IllegalStateException)
            assertEquals("Unable to find the service", error!!.message)
        }
    }

    @Test
    fun deletionAndWebCallsAlwaysThrowNullPointer() {
        // One Uri fills every Uri argument; each request carries a single params entry.
        val webSource = WebSourceRegistrationRequest.Builder(listOf(WebSourceParams.Builder(uri).build()), uri).build()
        val webTrigger = WebTriggerRegistrationRequest.Builder(listOf(WebTriggerParams.Builder(uri).build()), uri).build()
        listOf(
            failure { manager.deleteRegistrations(DeletionRequest.Builder().build()) },
            failure { manager.registerWebSource(webSource) },
            failure { manager.registerWebTrigger(webTrigger) },
            failure { manager.registerWebRedirect(WebRedirectRegistrationRequest(uri)) },
        ).forEach { assertTrue(it is NullPointerException) }
    }
}
