/*
 * Function0 wrapper that dismisses the captured BecomeInviterDialog when invoked and returns Unit,
 * so Kotlin code can pass the dismissal as a callback.
 */
package app.room.dialog2;

import club.dratenia.mgvoice.m_room.room.dialog.BecomeInviterDialog;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Dismisses the inviter dialog and returns unit.
 */
public final class BecomeInviterDismissAction implements Function0 {
    public final BecomeInviterDialog dialog;

    public BecomeInviterDismissAction(BecomeInviterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
