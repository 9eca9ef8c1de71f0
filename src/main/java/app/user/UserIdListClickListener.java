/*
 * Opens a ChangeIdDialog with the id list from the activity's loaded UserHomeInfo and a
 * ReloadUserHomeFunction built on that activity.
 */
package app.user;

import android.view.View;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.IDBean;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserHomeInfo;
import club.dratenia.mgvoice.m_userhome.user.UserHomeActivity;

import countdown.picker.ChangeIdDialog;

import java.util.List;

public final class UserIdListClickListener implements View.OnClickListener {
    public final UserHomeActivity activity;

    public UserIdListClickListener(final UserHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        final UserHomeActivity activity = this.activity;
        final UserHomeInfo homeInfo = activity.userHomeInfo;
        // Until the home info is loaded, the field is null and a click does nothing.
        if (homeInfo != null) {
            final List<IDBean> idList = homeInfo.getIdList();
            new ChangeIdDialog(activity, idList, new ReloadUserHomeFunction(activity)).show();
        }
    }
}
