/*
 * Kotlin one-argument error callback that takes a CustomHttpException, shows its message in a
 * toast made from the UserInfoDialog's activity, and returns Unit.
 */
package app.room.adapter;

import club.dratenia.mgvoice.common.net.CustomHttpException;
import club.dratenia.mgvoice.m_room.room.user_info_dialog.UserInfoDialog;
import app.toast.ToastFactory;

public final class ErrorToastHandler implements kotlin.jvm.functions.Function1 {
    public final UserInfoDialog dialog;

    public ErrorToastHandler(UserInfoDialog userInfoDialog) {
        this.dialog = userInfoDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast fails for any argument that is not a CustomHttpException.
        CustomHttpException e = (CustomHttpException) obj;
        ToastFactory.makeToast(dialog.getActivity(), e.getMessage(), 1).show();
        return kotlin.Unit.INSTANCE;
    }
}
