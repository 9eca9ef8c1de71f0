/*
 * One click listener shared by three unrelated screens, with actionType choosing the behaviour and
 * target holding the object it acts on. Type 0 starts a Facebook login from OtherLoginView, type 1
 * logs out from LogoutDialog and goes to the login route, and every other value joins a red
 * packet. target is cast per branch, so a target that does not match its actionType fails with
 * ClassCastException on click, not at construction.
 */
package app.ui.actions;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;
import club.dratenia.mgvoice.m_login.SocialLoginHelper;
import club.dratenia.mgvoice.m_login.internal.phone.OtherLoginView;
import club.dratenia.mgvoice.m_room.room.dialog.red_packet.RedPacketListItemFragment;
import club.dratenia.mgvoice.m_userhome.setting.LogoutDialog;
import club.dratenia.mgvoice.m_userhome.setting.SettingActivity;

import app.common.fragment.FragmentUtils;

import com.blankj.utilcode.util.KeyboardUtils;

import app.redpacket.RedPacketJoinCoroutineKt;

import com.alibaba.android.arouter.launcher.ARouter;

import app.setting.actions.SettingActivityHolder;
import app.setting.actions.SettingFinishNavCallback;

import kotlinx.coroutines.BuildersKt;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Only 0 and 1 are matched explicitly. Any other value, negative ones included, takes the
     * red-packet branch.
     */
    public final int actionType;
    public final Object target;

    public ActionClickListener2(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.actionType;
        Object target = this.target;
        switch (type) {
            case 0:
                OtherLoginView otherLoginView = (OtherLoginView) target;
                // The keyboard is hidden and the channel recorded before the activity lookup, so
                // both happen even when login cannot start.
                KeyboardUtils.hideSoftInput(view);
                otherLoginView.channel = "Facebook";
                otherLoginView.trackLoginChannel("Facebook");
                // Login needs a host FragmentActivity. If the view is not attached to one, the
                // click ends after tracking.
                FragmentActivity hostActivity = FragmentUtils.findActivity(otherLoginView);
                if (hostActivity != null) {
                    SocialLoginHelper.SingletonHolder.INSTANCE.startLogin("facebook", otherLoginView.loginTracker, hostActivity);
                    return;
                }
                return;
            case 1:
                LogoutDialog logoutDialog = (LogoutDialog) target;
                SettingActivityHolder settingActivityHolder = logoutDialog.listener;
                // Without a listener the click does nothing and the dialog stays open.
                if (settingActivityHolder != null) {
                    SettingActivity activity = settingActivityHolder.activity;
                    // Logout runs before the dialog is dismissed and before navigation, so the
                    // login route opens after the user is already logged out.
                    UserCenterManager.logout(activity);
                    logoutDialog.dismiss();
                    ARouter.getInstance().getClass();
                    // 268468224 = FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                    ARouter.getInstance().build("/login/main").withFlags(268468224).navigation(activity, new SettingFinishNavCallback(activity));
                    return;
                }
                return;
            default:
                RedPacketListItemFragment redPacketListItemFragment = (RedPacketListItemFragment) target;
                // The join starts only when the fragment has a lucky bag. It runs in the
                // fragment's lifecycle scope, so it is cancelled when that lifecycle is destroyed.
                if (redPacketListItemFragment.luckyBag != null) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(redPacketListItemFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> RedPacketJoinCoroutineKt.joinRedPacket(redPacketListItemFragment, continuation));
                    return;
                }
                return;
        }
    }
}
