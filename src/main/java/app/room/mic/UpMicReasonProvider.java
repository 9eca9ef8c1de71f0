/*
 * Returns the "upMicReason" int from the dialog's arguments, or null when the dialog has no
 * arguments.
 */
package app.room.mic;

import android.os.BaseBundle;

import club.dratenia.mgvoice.m_room.room.mic.ManageMicDialog;

public final class UpMicReasonProvider implements kotlin.jvm.functions.Function0<Object> {
    public final ManageMicDialog dialog;

    public UpMicReasonProvider(ManageMicDialog manageMicDialog) {
        this.dialog = manageMicDialog;
    }

    @Override
    public final Object invoke() {
        BaseBundle arguments = dialog.getArguments();
        if (arguments != null) {
            // A bundle without the key still yields 0, not null.
            return Integer.valueOf(arguments.getInt("upMicReason"));
        }
        return null;
    }
}
