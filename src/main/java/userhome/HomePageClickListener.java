/*
 * Opens the /me/home_page route with the id from UserCenterManager.getId() as the userId string
 * extra.
 */
package userhome;

import android.view.View;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;

import app.about.handlers.RouteHelper;

public final class HomePageClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        RouteHelper.buildPostcard("/me/home_page").withString("userId", UserCenterManager.getId()).navigation();
    }
}
