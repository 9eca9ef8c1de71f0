/*
 * Shows a failed request's localized message as a toast in the member info dialog's context and
 * returns Unit to its Kotlin caller.
 */
package family.members;

import club.dratenia.mgvoice.common.net.CustomHttpException;
import club.dratenia.mgvoice.family.home.members.FamilyMemberInfoDialog;

import app.toast.ToastFactory;

/**
 * 网络请求失败时的错误提示
 */
public final class MemberInfoErrorHandler implements kotlin.jvm.functions.Function1 {

    public final FamilyMemberInfoDialog dialog;

    public MemberInfoErrorHandler(FamilyMemberInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object error) {
        CustomHttpException e = (CustomHttpException) error;

        // A null message means no toast; errors that are not CustomHttpException fail the cast
        // above.
        String message = e.getLocalizedMessage();
        if (message != null) {
            ToastFactory.makeToast(this.dialog.getContext(), message, 1).show();
        }
        return kotlin.Unit.INSTANCE;
    }

}
