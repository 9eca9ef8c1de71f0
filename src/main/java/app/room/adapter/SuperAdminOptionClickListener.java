/*
 * Click handler that opens a SuperAdminUserOptionDialog over the UserInfoDialog's activity. The
 * dialog is built from the info dialog's room info and in-room info, plus the user given at
 * construction.
 */
package app.room.adapter;

import android.view.View;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.m_room.room.super_admin.SuperAdminUserOptionDialog;
import club.dratenia.mgvoice.m_room.room.user_info_dialog.UserInfoDialog;

public final class SuperAdminOptionClickListener implements View.OnClickListener {
    public final UserInfoDialog dialog;
    public final User user;

    public SuperAdminOptionClickListener(User user,UserInfoDialog dialog) {
        this.dialog = dialog;
        this.user = user;
    }

    @Override
    public final void onClick(View view) {
        UserInfoDialog dialog = this.dialog;
        // The info dialog is not dismissed, so it stays open underneath the option dialog.
        SuperAdminUserOptionDialog.Factory.newInstance(dialog.getRoomInfo(), dialog.getUserInRoomInfo(), user).show(dialog.getActivity());
    }
}
