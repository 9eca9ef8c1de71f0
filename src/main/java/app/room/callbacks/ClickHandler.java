/*
 * Handles two unrelated clicks in one listener, chosen by an int. Type 0 reports the guide-follow
 * layout's current item to its listener and then slides the layout out. Any other type closes the
 * store goods list activity.
 */
package app.room.callbacks;

import android.view.KeyEvent;
import android.view.View;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.m_room.model.GuideFollowUserInfo;
import club.dratenia.mgvoice.m_room.model.RebateInfo;
import club.dratenia.mgvoice.m_room.widget.GuideFollowUserLayout;
import club.dratenia.mgvoice.store.list.StoreGoodsListActivity;

public final class ClickHandler implements View.OnClickListener {
    // 0: guide-follow layout click, otherwise: close the store goods list
    public final int type;
    /**
     * Must be a GuideFollowUserLayout when type is 0 and a StoreGoodsListActivity otherwise, or
     * the cast in onClick throws ClassCastException.
     */
    public final KeyEvent.Callback target;

    public ClickHandler(KeyEvent.Callback component, int i) {
        this.type = i;
        this.target = component;
    }

    public final void onClick(View view) {
        int i = this.type;
        KeyEvent.Callback component = this.target;
        switch (i) {
            case 0:
                GuideFollowUserLayout guideFollowUserLayout = (GuideFollowUserLayout) component;
                // With no current item, no listener is called, but the layout still slides out
                // below.
                if (guideFollowUserLayout.currentItem != null) {
                    String obj;
                    // A RebateInfo item goes to onRebateConfirmed. Only a GuideFollowUserInfo item
                    // reaches the follow branch; an item of any other type notifies nobody.
                    if (guideFollowUserLayout.currentItem instanceof RebateInfo) {
                        GuideFollowUserLayout.GuideFollowUserListener guideFollowUserListener = guideFollowUserLayout.getGuideFollowUserListener();
                        if (guideFollowUserListener != null) {
                            guideFollowUserListener.onRebateConfirmed((RebateInfo) guideFollowUserLayout.currentItem);
                        }
                    } else if ((guideFollowUserLayout.currentItem instanceof GuideFollowUserInfo) && guideFollowUserLayout.getGuideFollowUserListener() != null) {
                        GuideFollowUserInfo guideFollowUserInfo = (GuideFollowUserInfo) guideFollowUserLayout.currentItem;
                        String str;
                        User user = guideFollowUserInfo.getUser();
                        // A user missing from the item is passed on as a null id rather than
                        // skipping the callback.
                        if (user != null) {
                            obj = user.id;
                        } else {
                            obj = null;
                        }
                        String gift_opt = guideFollowUserInfo.getGift_opt();
                        // A missing gift option is reported as "unknown", so the listener always
                        // receives a non-null option string.
                        if (gift_opt == null) {
                            str = "unknown";
                        } else {
                            str = gift_opt;
                        }
                        guideFollowUserLayout.getGuideFollowUserListener().onFollowUserClicked(obj, str);
                    }
                }
                // Runs on every type-0 click, whatever the item or listener was, so the layout
                // always leaves after one tap.
                guideFollowUserLayout.slideOut(500L, true, false);
                return;
            default:
                ((StoreGoodsListActivity) component).finish();
                return;
        }
    }
}
