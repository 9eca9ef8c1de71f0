/*
 * Kotlin no-argument callback that dismisses the held daily sign dialog and returns Unit to
 * satisfy Function0.
 */
package app.sign2;

import club.dratenia.mgvoice.dialog.sign.DailySignDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissSignAction implements Function0<Unit> {

    public final DailySignDialog dialog;

    public DismissSignAction(
            DailySignDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Unit invoke() {
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
