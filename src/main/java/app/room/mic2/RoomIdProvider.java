/*
 * Returns the dialog's "room_id" argument. It returns null when the dialog has no arguments, and
 * Bundle.getString also gives null for a missing key, so callers must handle null.
 */
package app.room.mic2;

import android.os.BaseBundle;

import club.dratenia.mgvoice.m_room.room.mic.mic_container.ContributionsDialogFragment;
import kotlin.jvm.functions.Function0;

public final class RoomIdProvider implements Function0 {
    public final ContributionsDialogFragment fragment;

    public RoomIdProvider(ContributionsDialogFragment contributionsDialogFragment) {
        this.fragment = contributionsDialogFragment;
    }

    @Override
    public final Object invoke() {
        BaseBundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            return arguments.getString("room_id");
        }
        return null;
    }
}
