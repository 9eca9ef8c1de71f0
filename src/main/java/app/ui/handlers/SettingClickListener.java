/*
 * Handles a click by type. Type 0 dismisses an action popup. Type 1 opens a recommended user's
 * home page. Any other value opens the privacy status dialog for viewing in a room. That dialog
 * receives the activity's current status as an argument, and its listener is a holder wrapping the
 * same activity.
 */
package app.ui.handlers;

import android.os.Bundle;
import android.view.View;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.m_message.ui.widget.recommend.IMRecommendItem;
import club.dratenia.mgvoice.m_userhome.setting.SetPrivacyStatusDialog;
import club.dratenia.mgvoice.m_userhome.setting.SettingPrivacyActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import app.setting.actions.PrivacyActivityHolder;

public final class SettingClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public SettingClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                ((ActionPopup) target).dismiss();
                break;
            case 1:
                // The user and the id must both be present. Otherwise the click does nothing.
                User user = ((IMRecommendItem) target).user;
                if (user != null) {
                    String userId = user.id;
                    if (userId != null) {
                        ARouter.getInstance().getClass();
                        // The route is /me/home_page, with the id passed under the userId key.
                        ARouter.getInstance().build("/me/home_page").withString("userId", userId).navigation(null);
                        break;
                    }
                }
                break;
            default:
                SettingPrivacyActivity settingPrivacyActivity = (SettingPrivacyActivity) target;
                // The current status is read when the click happens, so the dialog gets the latest
                // value.
                int status = settingPrivacyActivity.getViewInRoomStatus();
                SetPrivacyStatusDialog setPrivacyStatusDialog = new SetPrivacyStatusDialog();
                Bundle bundle = new Bundle();
                bundle.putInt("status", status);
                setPrivacyStatusDialog.setArguments(bundle);
                // The listener is set as a field and is not part of the arguments bundle.
                setPrivacyStatusDialog.listener = new PrivacyActivityHolder(settingPrivacyActivity);
                setPrivacyStatusDialog.show(settingPrivacyActivity);
                break;
        }
    }
}
