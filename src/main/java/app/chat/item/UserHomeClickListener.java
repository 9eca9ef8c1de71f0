/*
 * On click, opens the logged-in user's home page by routing to "/me/home_page" with the user's id
 * as the "userId" extra. Nothing happens when no user is logged in or the user has no id.
 */
package app.chat.item;

import android.view.View;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;
import com.alibaba.android.arouter.launcher.ARouter;

public final class UserHomeClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String id;
        User user = UserCenterManager.getUser();
        if (user != null && (id = user.id) != null) {
            ARouter navigator = ARouter.getInstance();
            navigator.getClass();
            ARouter.getInstance().build("/me/home_page").withString("userId", id).navigation();
        }
    }
}
