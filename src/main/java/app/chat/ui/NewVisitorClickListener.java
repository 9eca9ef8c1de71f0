/*
 * Decides how a tap on the NewVisitorView is handled from the activity found for that view. The
 * result is either an in-place dialog from the user-home provider or a routed visitor page for the
 * id from UserCenterManager.
 */
package app.chat.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;
import club.dratenia.mgvoice.core.arouter.provider.userhome.IUserHomeProvider;
import club.dratenia.mgvoice.core.arouter.provider.userhome.UserHomeManager;
import club.dratenia.mgvoice.core.stat.api.SalamStatManager;
import club.dratenia.mgvoice.m_message.ui.widget.NewVisitorView;

import java.util.HashMap;

import app.common.MapUtils;
import app.common.fragment.FragmentUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import app.net.ApiServices;

/**
 * In a room activity, shows the visitor dialog in place; otherwise opens /user/fans_or_follow at
 * go_visitor_page and records torririx_viewVisitList.
 */
public final class NewVisitorClickListener implements View.OnClickListener {
    public final NewVisitorView view;

    public NewVisitorClickListener(NewVisitorView newVisitorView) {
        this.view = newVisitorView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BaseDialogFragment baseDialogFragment;
        FragmentActivity activity = FragmentUtils.findActivity(this.view);
        // When no activity is found, the room branch is skipped and the navigation path runs
        // instead.
        if (activity != null && ApiServices.isRoomActivity(activity)) {
            // The provider is a static field that may be unset. Then no dialog is shown, but the
            // method still returns without navigating.
            IUserHomeProvider iUserHomeProvider = UserHomeManager.userHomeProvider;
            if (iUserHomeProvider != null) {
                baseDialogFragment = iUserHomeProvider.getVisitorDialog();
            } else {
                baseDialogFragment = null;
            }
            if (baseDialogFragment != null) {
                // The activity is looked up again from the view rather than reusing the one
                // checked above.
                baseDialogFragment.show(FragmentUtils.findActivity(this.view));
            }
            return;
        }
        // userId comes from UserCenterManager, and goPage carries go_visitor_page to the
        // fans_or_follow route.
        ARouter.getInstance().build("/user/fans_or_follow").withString("userId", UserCenterManager.getId()).withString("goPage", "go_visitor_page").navigation();
        // The stat event is recorded after navigation is requested, using a map built from two
        // empty strings.
        HashMap map = MapUtils.createMap("", "");
        SalamStatManager.getInstance().statEvent("torririx_viewVisitList", map);
    }
}
