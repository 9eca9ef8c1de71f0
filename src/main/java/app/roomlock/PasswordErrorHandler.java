package app.roomlock;

import club.dratenia.mgvoice.common.net.CustomHttpException;
import club.dratenia.mgvoice.core.arouter.interceptor.room_lock.RoomLockEnterPasswordDialog;

import d3.e_2;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class PasswordErrorHandler implements Function1 {

    public final RoomLockEnterPasswordDialog dialog;

    public PasswordErrorHandler(RoomLockEnterPasswordDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * The argument must be a CustomHttpException. It reports "wrong", prints the stack trace, then
     * hands the localized message to e_2.a.
     */
    @Override
    public final Object invoke(Object httpException) {
        CustomHttpException customHttpException = (CustomHttpException) httpException;
        this.dialog.reportOperate("wrong");
        customHttpException.printStackTrace();
        e_2.a(customHttpException.getLocalizedMessage(), new Object[0]);
        return Unit.INSTANCE;
    }
}
