/*
 * Click handler whose action depends on kind. Kind 0 asks a LuckyDrawRecordsView's listener, if
 * one is set, to dismiss the records. Any other kind dismisses a BeansConfirmDialog and then
 * offers a recharge. Inside a room activity that is also a UserSession, it shows the user-home
 * provider's beans recharge dialog for that session's nickname and host id. Anywhere else, it
 * routes to /me/recharge with the dialog's source and the page set to bean.
 */
package app.room.award;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.core.arouter.provider.userhome.IUserHomeProvider;
import club.dratenia.mgvoice.core.arouter.provider.userhome.UserHomeManager;
import club.dratenia.mgvoice.core.billing.BeansConfirmDialog;
import club.dratenia.mgvoice.m_room.room.minigame.luckydraw.LuckyDrawRecordsView;

import app.about.handlers.RouteHelper;
import app.common.UserSession;
import app.net.ApiServices;

public final class LuckyDrawClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public LuckyDrawClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                LuckyDrawRecordsView.RecordsListener recordsListener = ((LuckyDrawRecordsView) owner).getListener();
                if (recordsListener != null) {
                    recordsListener.dismiss();
                    return;
                }
                return;
            default:
                BeansConfirmDialog beansConfirmDialog = (BeansConfirmDialog) owner;
                beansConfirmDialog.dismiss();
                FragmentActivity activity = beansConfirmDialog.getActivity();
                // If the dialog has no activity, the click only dismisses and nothing is opened.
                if (activity != null) {
                    if (ApiServices.isRoomActivity(activity) && (activity instanceof UserSession)) {
                        UserHomeManager userHomeManager = UserHomeManager.instance;
                        UserSession userSession = (UserSession) activity;
                        String nickname = userSession.getNickname();
                        String userId = userSession.getHostId();
                        userHomeManager.getClass();
                        IUserHomeProvider iUserHomeProvider = UserHomeManager.userHomeProvider;
                        BaseDialogFragment baseDialogFragment = null;
                        // The provider is a static that may be unset; with no provider, or no
                        // dialog from it, the click does no more than dismiss.
                        if (iUserHomeProvider != null) {
                            baseDialogFragment = iUserHomeProvider.getBeansRechargeDialog(nickname, userId);
                        }
                        if (baseDialogFragment != null) {
                            baseDialogFragment.show(activity);
                        }
                    } else {
                        String source = beansConfirmDialog.source;
                        // A missing source is sent as unknown, so the from extra always has a
                        // value.
                        RouteHelper.buildPostcard("/me/recharge").withString("from", source == null ? "unknown" : source).withString("page", "bean").navigation();
                    }
                }
                return;
        }
    }
}
