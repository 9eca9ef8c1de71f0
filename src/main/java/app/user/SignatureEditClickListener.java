/*
 * Opens the text edit screen for the user's signature, passing the current introduction and text
 * type "text_edit_signature". It uses request code 1002, distinct from the 1001 used for the name
 * edit.
 */
package app.user;

import android.view.View;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserHomeInfo;
import club.dratenia.mgvoice.m_userhome.user.UserInfoEditActivity;

import com.alibaba.android.arouter.facade.Postcard;

import app.about.handlers.RouteHelper;

public final class SignatureEditClickListener implements View.OnClickListener {
    public final UserInfoEditActivity activity;
    public final UserHomeInfo userInfo;

    public SignatureEditClickListener(UserHomeInfo userHomeInfo, UserInfoEditActivity userInfoEditActivity) {
        this.userInfo = userHomeInfo;
        this.activity = userInfoEditActivity;
    }

    @Override
    public final void onClick(View view) {
        String str;
        Postcard postcard = RouteHelper.buildPostcard("/me/text_edit");
        User user = this.userInfo;
        // A null user or introduction becomes an empty string, so the editor always receives a
        // non-null value.
        if (user == null || (str = user.getIntroduction()) == null) {
            str = "";
        }
        postcard.withString("editContent", str).withString("textType", "text_edit_signature").navigation(this.activity, 1002);
    }
}
