/*
 * Click listener shared by two kinds of view. Kind 0 follows a family recall message's deeplink
 * through ARouter and then removes the recall receiver view, while any other kind handles a reward
 * item. For a reward, a non-empty toast is shown and takes priority over the deeplink; otherwise a
 * non-empty deeplink is followed only while the adapter's enabled flag is false.
 */
package family.recall;

import android.net.Uri;
import android.view.View;

import club.dratenia.mgvoice.core.dialog.ExplodeCrystalRewardAdapter;
import club.dratenia.mgvoice.m_message.message.FamilyRecallMessageBean;
import club.dratenia.mgvoice.m_message.message.IMRewardModel;
import club.dratenia.mgvoice.m_room.room.family.recall.widget.FamilyRecallReceiverView;

public final class RecallClickAction implements View.OnClickListener {
    public final Object payload;
    public final int kind;
    public final Object extra;

    public RecallClickAction(Object payload, int kind, Object extra) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        Object extra = this.extra;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                FamilyRecallMessageBean recallMessage = (FamilyRecallMessageBean) payload;
                FamilyRecallReceiverView view = (FamilyRecallReceiverView) extra;


                com.alibaba.android.arouter.launcher.ARouter navigator = com.alibaba.android.arouter.launcher.ARouter.getInstance();
                Uri uri = Uri.parse(recallMessage.getDeeplink());
                navigator.getClass();
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build(uri).navigation();
                // The banner is removed on every tap, right after the navigation request.
                view.removeFromParent();
                break;
            default:
                IMRewardModel reward = (IMRewardModel) payload;
                ExplodeCrystalRewardAdapter adapter = (ExplodeCrystalRewardAdapter) extra;
                // Example: a toast of "done" only shows the toast, whatever the deeplink; an empty
                // toast with a deeplink navigates when adapter.enabled is false and does nothing
                // when it is true.
                if (reward.getToast().length() > 0) {
                    logging.Logger.show(reward.getToast(), new Object[0]);
                } else if (reward.getDeeplink().length() > 0 && !adapter.enabled) {
                    com.alibaba.android.arouter.launcher.ARouter navigator2 = com.alibaba.android.arouter.launcher.ARouter.getInstance();
                    Uri uri2 = Uri.parse(reward.getDeeplink());
                    navigator2.getClass();
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build(uri2).navigation();
                }
                break;
        }
    }
    
}
