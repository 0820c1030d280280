/*
 * A function object that builds a MeasurementManagerBasic around the platform MeasurementManager
 * obtained for the constructor's context.
 */
package sandbox.measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context

internal class MeasurementManagerFactory(private val context: Context) :
    (Context) -> MeasurementManagerBasic {
    override fun invoke(value: Context) = MeasurementManagerBasic(MeasurementManager.get(context))
}
