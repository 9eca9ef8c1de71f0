/*
 * Kotlin no-argument action that closes the wish dialog it was built with and returns Unit.
 */
package app.room.dialog2;

import club.dratenia.mgvoice.m_room.room.dialog.WishDialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class WishDialogDismissAction implements Function0<Unit> {
    public final WishDialog dialog;

    public WishDialogDismissAction(WishDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Unit invoke() {
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
