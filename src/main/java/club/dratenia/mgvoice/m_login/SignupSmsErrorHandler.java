package club.dratenia.mgvoice.m_login;

import com.google.gson.internal.ToastUtil;

import functions.OneArgFunction;

import lang.UnitValue;

public final class SignupSmsErrorHandler implements OneArgFunction {
    @Override
    public final Object invoke(Object obj) {
        int i = SignupActivity.DEFAULT_CODE;
        // Errors are only shown as a toast, with no retry. The argument must be a Throwable or the
        // cast throws.
        ToastUtil.show(((Throwable) obj).getMessage());
        return UnitValue.INSTANCE;
    }
}
