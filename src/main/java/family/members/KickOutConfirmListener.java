/*
 * Handles the kick-out confirm dialog. Cancel closes the member dialog. Confirm launches the kick
 * request with the member's user id in the member dialog's lifecycle scope.
 */
package family.members;

import androidx.lifecycle.LifecycleOwnerKt;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.widget.ConfirmDialog;
import club.dratenia.mgvoice.family.home.members.FamilyMemberInfoDialog;
import club.dratenia.mgvoice.family.model.TodayStarModel;

/**
 * 踢出成员的确认事件
 */
public final class KickOutConfirmListener extends ConfirmDialog.ButtonListener {

    public final FamilyMemberInfoDialog dialog;
    public final TodayStarModel model;

    public KickOutConfirmListener(FamilyMemberInfoDialog dialog, TodayStarModel model) {
        this.dialog = dialog;
        this.model = model;
    }

    @Override
    public final boolean onCancel(ConfirmDialog dialog) {
        this.dialog.dismiss();
        return false;
    }

    @Override
    public final boolean onConfirm(ConfirmDialog dialog) {
        User user = this.model.getUser();
        String userId;
        // A missing user or a null id becomes an empty string, and an empty id means no request is
        // made.
        if (user == null) {
            userId = "";
        } else {
            userId = user.id;
            if (userId == null) {
                userId = "";
            }
        }
        if (!userId.equals("")) {
            final String memberId = userId;
            // The coroutine is tied to the member dialog's lifecycle scope, so it is cancelled
            // when that lifecycle is destroyed.
            LifecycleOwnerKt.getLifecycleScope(this.dialog).launchWhenCreated((scope, continuation) -> KickMemberCoroutineKt.kickMember(this.dialog, memberId, this.model, continuation));
        }
        return false;
    }

}
