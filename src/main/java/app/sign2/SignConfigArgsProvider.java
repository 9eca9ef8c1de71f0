/*
 * Supplies the SignConfig handed to a daily sign dialog by unwrapping, with Parceler, the
 * parcelable stored under "data" in the dialog's arguments.
 */
package app.sign2;

import android.os.Bundle;

import org.parceler.Parcels;

import club.dratenia.mgvoice.core.model.SignConfig;
import club.dratenia.mgvoice.dialog.sign.DailySignDialog;

import kotlin.jvm.functions.Function0;

public final class SignConfigArgsProvider implements Function0<SignConfig> {

    public final DailySignDialog dialog;

    public SignConfigArgsProvider(
            DailySignDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final SignConfig invoke() {
        Bundle arguments = dialog.getArguments();
        // When the dialog has no arguments bundle, null is passed to Parcels.unwrap instead of
        // reading "data".
        return (SignConfig) Parcels.unwrap(arguments != null ? arguments.getParcelable("data") : null);
    }
}
