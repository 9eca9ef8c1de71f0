/*
 * Subclass of MeasurementApiBase marked as needing extension level 9 of the Android S SDK
 * extension. It hands the MeasurementManager straight to the base class and adds nothing.
 */
package measurement;

import android.adservices.measurement.MeasurementManager;
import android.annotation.SuppressLint;
import android.os.Build;

import androidx.annotation.RequiresExtension;

@SuppressLint({"NewApi", "ClassVerificationFailure"})
@RequiresExtension(
    extension = Build.VERSION_CODES.S,
    version = 9)
public final  class MeasurementApi31 extends MeasurementApiBase {

    public MeasurementApi31 (MeasurementManager measurementManager) {
        super(measurementManager);
    }


}
