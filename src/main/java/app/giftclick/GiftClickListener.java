/*
 * One click listener serves two different gift views and picks its behavior from the type code
 * given at construction. Type 0 treats data as a tab layout and container as one of its tabs, and
 * selects that tab. Any other type treats data as a gift message and container as a small gift
 * item. It reaches the room activity through the item's layout and then either opens the user's
 * own home page or shows a user info dialog.
 */
package app.giftclick;

import android.view.View;
import android.view.ViewGroup;

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessage;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;
import club.dratenia.mgvoice.core.model.FullRoomBean;
import club.dratenia.mgvoice.gift.panel.tab.GiftTabLayout;
import club.dratenia.mgvoice.gift.panel.tab.GiftTabView;
import club.dratenia.mgvoice.gift.widget.small_v2.SmallGiftItemLayoutV2;
import club.dratenia.mgvoice.gift.widget.small_v2.SmallGiftLayoutV2;
import club.dratenia.mgvoice.m_room.room.RoomActivity;

import app.about.handlers.RouteHelper;

public final class GiftClickListener implements View.OnClickListener {

    /**
     * 0 selects a tab and every other value takes the gift message path. data and container must
     * match the chosen path, or the casts in onClick throw ClassCastException.
     */
    public final int type;
    public final Object data;
    public final ViewGroup container;

    public GiftClickListener(int type, ViewGroup container, Object data) {
        this.type = type;
        this.data = data;
        this.container = container;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        ViewGroup container = this.container;
        Object data = this.data;
        switch (type) {
            case 0:
                GiftTabLayout tabLayout = (GiftTabLayout) data;
                GiftTabView tabView = (GiftTabView) container;
                tabLayout.selectTab(tabView);
                return;
            default:
                GiftMessage giftMessage = (GiftMessage) data;
                SmallGiftItemLayoutV2 itemView = (SmallGiftItemLayoutV2) container;
                User user = giftMessage.getUser();
                // Does nothing when the message has no sender or the item has no layout.
                if (user != null && itemView.getLayout() != null) {
                    itemView.getIndex();
                    // the layout's listener is an inner class of RoomActivity
                    var roomObj = itemView.getLayout().getRoomActivityRef();
                    // A null reference ends the click with no action.
                    if (roomObj != null) {
                        RoomActivity roomActivity = roomObj.getActivity();
                        FullRoomBean fullRoomBean = roomActivity.roomState.getRoomInfo();
                        // Without room info neither branch runs, so the click has no effect.
                        if (fullRoomBean != null) {
                            // When the sender is the current user, navigation goes to the home
                            // page route with userId. For anyone else, the room activity shows the
                            // info dialog with the room, the result of getUserInRoom and the
                            // sender.
                            if (UserCenterManager.isMe(user.id)) {
                                RouteHelper.buildPostcard("/me/home_page").withString("userId", user.id).navigation(roomActivity);
                            } else {
                                roomActivity.showUserInfoDialog(fullRoomBean, roomActivity.roomState.getUserInRoom(), user);
                            }
                        }
                    }
                }
        }
    }
}
