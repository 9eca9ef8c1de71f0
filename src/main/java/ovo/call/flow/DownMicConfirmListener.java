/*
 * Routes the confirmation dialog's two buttons to callbacks: the confirm button runs onDial and
 * the cancel button runs onAccept. Both handlers return false after running their callback.
 */
package ovo.call.flow;

import club.dratenia.mgvoice.core.widget.ConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DownMicConfirmListener extends ConfirmDialog.ButtonListener {
    public final /* synthetic */ Function0<Unit> $onAccept;
    public final /* synthetic */ Function0<Unit> $onDial;

    public DownMicConfirmListener(Function0<Unit> onAccept, Function0<Unit> onDial) {
        this.$onAccept = onAccept;
        this.$onDial = onDial;
    }

    @Override
    public final boolean onConfirm(ConfirmDialog confirmDialog) {
        this.$onDial.invoke();
        return false;
    }

    @Override
    public final boolean onCancel(ConfirmDialog confirmDialog) {
        this.$onAccept.invoke();
        return false;
    }
}
