/*
 * Shows a Throwable's message as a toast and returns Unit. An argument of any other type throws
 * ClassCastException.
 */
package club.dratenia.mgvoice.m_login;

import toast.ToastUtil;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class SignupSmsErrorHandler implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ToastUtil.show(((Throwable) obj).getMessage());
        return Unit.INSTANCE;
    }
}
