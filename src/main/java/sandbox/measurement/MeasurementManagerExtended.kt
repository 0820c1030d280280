/*
 * Subclasses MeasurementManagerImplCommon with no overrides, so it behaves exactly like
 * MeasurementManagerBasic.
 */
package sandbox.measurement

import android.adservices.measurement.MeasurementManager
import android.annotation.SuppressLint

@SuppressLint("NewApi", "ClassVerificationFailure")
internal class MeasurementManagerExtended(manager: MeasurementManager) :
    MeasurementManagerImplCommon(manager)
