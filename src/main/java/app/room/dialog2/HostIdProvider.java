/*
 * Function0 that reads the "host_id" string from the hour rank dialog's arguments. It returns null
 * when the dialog has no arguments bundle or the key is absent.
 */
package app.room.dialog2;

import android.os.BaseBundle;

import club.dratenia.mgvoice.m_room.room.dialog.HourRankDialogFragment;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the host id argument for the hour rank dialog.
 */
public final class HostIdProvider implements Function0<String> {
    public final HourRankDialogFragment dialog;

    public HostIdProvider(HourRankDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final String invoke() {
        BaseBundle args = dialog.getArguments();
        if (args != null) {
            return args.getString("host_id");
        }
        return null;
    }
}
