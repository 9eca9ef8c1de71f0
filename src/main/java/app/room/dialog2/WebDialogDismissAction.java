/*
 * Function0 wrapper that dismisses the captured RoomWebDialogFragment when invoked and returns
 * Unit, for use as a Kotlin callback.
 */
package app.room.dialog2;

import club.dratenia.mgvoice.m_room.room.dialog.RoomWebDialogFragment;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Dismisses the room web dialog and returns unit.
 */
public final class WebDialogDismissAction implements Function0 {
    public final RoomWebDialogFragment dialog;

    public WebDialogDismissAction(RoomWebDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
