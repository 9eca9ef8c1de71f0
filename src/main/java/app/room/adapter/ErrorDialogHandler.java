/*
 * Kotlin one-argument callback for request errors: it casts its argument to CustomHttpException
 * and shows the exception's message as a toast over the dialog's activity, returning Unit.
 */
package app.room.adapter;

import club.dratenia.mgvoice.common.net.CustomHttpException;
import club.dratenia.mgvoice.m_room.room.user_info_dialog.UserInfoDialog;
import app.toast.ToastFactory;

public final class ErrorDialogHandler implements kotlin.jvm.functions.Function1 {
    public final UserInfoDialog dialog;

    public ErrorDialogHandler(UserInfoDialog userInfoDialog) {
        this.dialog = userInfoDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument of any other type throws ClassCastException here.
        CustomHttpException e = (CustomHttpException) obj;
        ToastFactory.makeToast(dialog.getActivity(), e.getMessage(), 1).show();
        return kotlin.Unit.INSTANCE;
    }
}
