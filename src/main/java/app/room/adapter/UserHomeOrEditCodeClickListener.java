/*
 * Click handler with two paths chosen by type, using a target and an extra object whose classes
 * must match that type. Type 0 takes a UserInfoDialog and a UserRelationInfo and shows that user's
 * dialog through the IUserHomeProvider registered in UserHomeManager. Any other type takes a
 * SettingsEditText and a GameRoomEditCodeDialog and calls the static confirmCodeEdit.
 */
package app.room.adapter;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.arouter.provider.userhome.IUserHomeProvider;
import club.dratenia.mgvoice.core.arouter.provider.userhome.UserHomeManager;
import club.dratenia.mgvoice.core.widget.SettingsEditText;
import club.dratenia.mgvoice.m_room.model.UserRelationInfo;
import club.dratenia.mgvoice.m_room.room.dialog.GameRoomEditCodeDialog;
import club.dratenia.mgvoice.m_room.room.user_info_dialog.UserInfoDialog;

public final class UserHomeOrEditCodeClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object extra;

    /**
     * The constructor takes its parameters in the order target, type, extra, so callers must pass
     * the type in the middle.
     */
    public UserHomeOrEditCodeClickListener(Object target, int type, Object extra) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (type){
            case 0:
                UserInfoDialog dialog = (UserInfoDialog) this.target;
                UserRelationInfo userRelationInfo = (UserRelationInfo) this.extra;
                FragmentActivity activity = dialog.getActivity();
                // Each of the three null checks ends the click silently: when the dialog is
                // detached, when the relation has no user, or when no provider is registered.
                if (activity != null) {
                    User user = userRelationInfo.user;
                    if (user != null) {
                        IUserHomeProvider userHomeProvider = UserHomeManager.userHomeProvider;
                        if (userHomeProvider != null) {
                            userHomeProvider.showUserDialog(activity, user);
                        }
                    }
                }
                break;
            default:
                SettingsEditText text = (SettingsEditText) this.target;
                GameRoomEditCodeDialog editCodeDialog = (GameRoomEditCodeDialog) this.extra;
                // Its counterpart cancelCodeEdit is called with the same pair of objects by
                // HomeOrEditCodeClickListener.
                GameRoomEditCodeDialog.confirmCodeEdit(text, editCodeDialog);
                break;
        }
    }
}
