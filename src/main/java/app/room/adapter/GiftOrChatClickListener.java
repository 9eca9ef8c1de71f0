/*
 * Click handler switched by type. Type 0 posts a ShowGiftPanelUserWapper, built from the
 * UserInfoDialog's user and the USER_MESS source, on the event bus under "tag_room_edit_success"
 * and then dismisses the dialog. Any other type treats the target as a Context and opens the
 * single chat route for a fixed user id.
 */
package app.room.adapter;

import android.content.Context;
import android.view.View;

import club.dratenia.mgvoice.core.model.ShowGiftPanelFrom;
import club.dratenia.mgvoice.core.model.ShowGiftPanelUserWapper;
import club.dratenia.mgvoice.m_room.room.user_info_dialog.UserInfoDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import eventbus.EventBus;

public final class GiftOrChatClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public GiftOrChatClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type){
            case 0:
                UserInfoDialog dialog = (UserInfoDialog) this.target;
                EventBus.INSTANCE.post("tag_room_edit_success",
                        new ShowGiftPanelUserWapper(dialog.getUser(), ShowGiftPanelFrom.Companion.getUSER_MESS()));
                dialog.dismiss();
                break;
            default:
                Context context = (Context) this.target;
                ARouter.getInstance();
                // Passing the Context to navigation starts the chat screen from that context.
                ARouter.getInstance().build("/message/single_chat").withString("userId", "130043094023305217").navigation(context);
                break;
        }
    }
}
