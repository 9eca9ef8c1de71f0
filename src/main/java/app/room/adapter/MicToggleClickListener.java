/*
 * Click handler that toggles the microphone of the user shown in a UserInfoDialog. It reads
 * isMicClosed from the UserRelationInfo captured at construction and runs openMicSuspend when the
 * mic is closed or closeMicSuspend when it is open, in the dialog's lifecycle scope. When that
 * user is the current user, it also records the operation through statOperateMic.
 */
package app.room.adapter;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;
import club.dratenia.mgvoice.core.model.FullRoomBean;
import club.dratenia.mgvoice.m_room.model.UserRelationInfo;
import club.dratenia.mgvoice.m_room.room.user_info_dialog.UserInfoDialog;
import torririx.TorririxStatsKt;

public final class MicToggleClickListener implements View.OnClickListener {
    public final UserRelationInfo relation;
    public final UserInfoDialog dialog;

    public MicToggleClickListener(UserRelationInfo userRelationInfo, UserInfoDialog userInfoDialog) {
        this.relation = userRelationInfo;
        this.dialog = userInfoDialog;
    }

    @Override
    public final void onClick(View view) {
        UserRelationInfo relation = this.relation;
        boolean isMicClosed = relation.isMicClosed;
        UserInfoDialog dialog = this.dialog;
        if (isMicClosed) {
            kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(dialog), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> dialog.openMicSuspend(continuation));
        } else {
            kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(dialog), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> dialog.closeMicSuspend(continuation));
        }
        // launch does not wait for the mic call, so the stat is recorded as soon as the coroutine
        // is started.
        if (UserCenterManager.isMe(dialog.getUser().id)) {
            // acOpen is sent when the mic was closed, since the click then asks to open it, and
            // acClose otherwise.
            String s = relation.isMicClosed ? "acOpen" : "acClose";
            FullRoomBean bean = dialog.getRoomInfo();
            // No stat is recorded when the dialog has no room info.
            if (bean != null) {
                TorririxStatsKt.statOperateMic(bean, s);
            }
        }
    }
}
