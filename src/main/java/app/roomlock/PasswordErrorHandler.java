package app.roomlock;

import club.dratenia.mgvoice.common.net.CustomHttpException;
import club.dratenia.mgvoice.core.arouter.interceptor.room_lock.RoomLockEnterPasswordDialog;

import com.blankj.utilcode.util.ToastUtils;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class PasswordErrorHandler implements Function1 {

    public final RoomLockEnterPasswordDialog dialog;

    public PasswordErrorHandler(RoomLockEnterPasswordDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * The argument must be a CustomHttpException. It reports "wrong", prints the stack trace, then
     * shows the localized message as a toast.
     */
    @Override
    public final Object invoke(Object httpException) {
        CustomHttpException customHttpException = (CustomHttpException) httpException;
        this.dialog.reportOperate("wrong");
        customHttpException.printStackTrace();
        ToastUtils.showShort(customHttpException.getLocalizedMessage(), new Object[0]);
        return Unit.INSTANCE;
    }
}
