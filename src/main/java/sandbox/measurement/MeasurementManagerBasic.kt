/*
 * Wraps a MeasurementManager with MeasurementManagerImplCommon's behaviour unchanged and adds no
 * overrides of its own.
 */
package sandbox.measurement

import android.adservices.measurement.MeasurementManager
import android.annotation.SuppressLint

@SuppressLint("NewApi", "ClassVerificationFailure")
internal class MeasurementManagerBasic(manager: MeasurementManager) :
    MeasurementManagerImplCommon(manager)
