/*
 * Subclass of MeasurementApiBase marked as needing version 5 of SDK extension 1000000. It only
 * passes the MeasurementManager to the base class.
 */
package measurement;

import android.adservices.measurement.MeasurementManager;
import android.annotation.SuppressLint;

import androidx.annotation.RequiresExtension;

@SuppressLint({"NewApi", "ClassVerificationFailure"})
@RequiresExtension(
    extension = 1000000,
    version = 5)
public final  class MeasurementApiExtended extends MeasurementApiBase {

    public MeasurementApiExtended (MeasurementManager measurementManager) {
        super(measurementManager);
    }







}
