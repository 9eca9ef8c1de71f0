/*
 * Kotlin error callback that shows a network error's localized message as a toast in the member
 * dialog's context.
 */
package family.members;

import club.dratenia.mgvoice.common.net.CustomHttpException;
import club.dratenia.mgvoice.family.home.members.FamilyMemberInfoDialog;

import app.toast.ToastFactory;

public final class MemberActionErrorHandler implements kotlin.jvm.functions.Function1 {

    public final FamilyMemberInfoDialog dialog;

    public MemberActionErrorHandler(FamilyMemberInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object error) {
        // Any error that is not a CustomHttpException fails this cast; a null message shows no
        // toast.
        CustomHttpException e = (CustomHttpException) error;

        String message = e.getLocalizedMessage();
        if (message != null) {
            ToastFactory.makeToast(this.dialog.getContext(), message, 1).show();
        }
        return kotlin.Unit.INSTANCE;
    }

}
