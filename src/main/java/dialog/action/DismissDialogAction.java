/*
 * Kotlin no-argument function object that dismisses the stored dialog when invoked and returns
 * Unit, so it can be passed wherever a Function0 callback is expected.
 */
package dialog.action;

import club.dratenia.mgvoice.core.arouter.interceptor.room.ClickLoadingFindRoomDialog;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DismissDialogAction implements Function0 {
    public final ClickLoadingFindRoomDialog dialog;

    public DismissDialogAction(ClickLoadingFindRoomDialog clickLoadingFindRoomDialog) {
        this.dialog = clickLoadingFindRoomDialog;
    }

    @Override
    public final Object invoke() {
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
