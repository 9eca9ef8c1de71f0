/*
 * On click, opens the home page of the bound user through ARouter, passing the user's id as the
 * userId extra.
 */
package app.ovo;

import android.view.View;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;

import com.alibaba.android.arouter.launcher.ARouter;

public final class UserHomeClickListener implements View.OnClickListener {
    public final User user;

    public UserHomeClickListener(User user) {
        this.user = user;
    }

    @Override
    public final void onClick(View view) {
        String str = user.id;
        // A null id means no navigation happens.
        if (str != null) {
            ARouter.getInstance().build("/me/home_page")
                    .withString("userId", str).navigation(null);
        }
    }
}
