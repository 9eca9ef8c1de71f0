/*
 * Opens the text edit screen to change the user's name, with text type "text_edit_name". It uses
 * request code 1001, separate from the signature edit's 1002.
 */
package app.user;

import android.view.View;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.m_userhome.user.UserInfoEditActivity;

import com.alibaba.android.arouter.facade.Postcard;

import app.about.handlers.RouteHelper;

public final class UserNameEditClickListener implements View.OnClickListener {
    public final UserInfoEditActivity activity;

    public UserNameEditClickListener(UserInfoEditActivity userInfoEditActivity) {
        this.activity = userInfoEditActivity;
    }

    @Override
    public final void onClick(View view) {
        String str;
        Postcard postcard = RouteHelper.buildPostcard("/me/text_edit");
        UserInfoEditActivity userInfoEditActivity = this.activity;
        User userHomeInfo = userInfoEditActivity.userHomeInfo;
        // A null profile or null name is sent as an empty string.
        if (userHomeInfo == null || (str = userHomeInfo.name) == null) {
            str = "";
        }
        postcard.withString("editContent", str).withString("textType", "text_edit_name").navigation(userInfoEditActivity, 1001);
    }
}
