/*
 * Click handler with two paths chosen by type, holding a target and a dialog fragment that are
 * both cast at click time. The home page path builds the "/me/home_page" route with the user's id
 * and navigates from the dialog's activity. The edit-code path hands both objects to the static
 * GameRoomEditCodeDialog.cancelCodeEdit.
 */
package app.room.adapter;

import android.view.View;

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.widget.SettingsEditText;
import club.dratenia.mgvoice.m_room.room.dialog.GameRoomEditCodeDialog;
import club.dratenia.mgvoice.m_room.room.user_info_dialog.UserInfoDialog;
import app.about.handlers.RouteHelper;

/**
 * Type 0 needs a User target and a UserInfoDialog fragment to open that user's home page. Other
 * types need a SettingsEditText and a GameRoomEditCodeDialog for cancelCodeEdit.
 */
public final class HomeOrEditCodeClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final BaseDialogFragment fragment;

    public HomeOrEditCodeClickListener(Object target, BaseDialogFragment fragment, int type) {
        this.type = type;
        this.target = target;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (type){
            case 0:
                User user = (User) this.target;
                UserInfoDialog dialog = (UserInfoDialog) this.fragment;
                // The id comes from the User target and not from the dialog's own user, so the
                // page shown can differ from the dialog's subject. The dialog is not dismissed.
                RouteHelper.buildPostcard("/me/home_page").withString("userId", user.id).navigation(dialog.getActivity());
                break;
            default:
                SettingsEditText text = (SettingsEditText) this.target;
                GameRoomEditCodeDialog editCodeDialog = (GameRoomEditCodeDialog) this.fragment;
                // cancelCodeEdit is static, so the dialog instance has to be passed in explicitly.
                GameRoomEditCodeDialog.cancelCodeEdit(text, editCodeDialog);
                break;
        }
    }
}
