/*
 * A Kotlin no-argument callback that shows the daily sign-in dialog on a host activity under the
 * tag `"signDialog"`.
 */
package app.room.signin;

import androidx.fragment.app.FragmentActivity;

import club.dratenia.mgvoice.m_room.daily_sign_in.DailySignInDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SignInDialogShowAction implements Function0 {
    public final DailySignInDialog dialog;
    public final FragmentActivity host;

    public SignInDialogShowAction(DailySignInDialog dailySignInDialog, FragmentActivity host) {
        this.dialog = dailySignInDialog;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        FragmentActivity host = this.host;
        this.dialog.show(host, "signDialog");
        // `Unit.INSTANCE` is returned because Kotlin callers expect a `Unit`-typed `Function0`
        // result.
        return Unit.INSTANCE;
    }
}
