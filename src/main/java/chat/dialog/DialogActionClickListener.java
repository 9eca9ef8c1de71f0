/*
 * Click listener whose type picks both the target's class and the action. It can run a popup's
 * dismiss callback, close a gold-wheel dialog, validate and send a welcome gift, open the gift
 * panel from the room bottom bar, or go back from the roshambo history screen. Each case casts the
 * target, so the type and target must match.
 */
package chat.dialog;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.model.WelcomeGoodsItem;
import club.dratenia.mgvoice.m_room.room.minigame.allenix.GoldWheelTicketDialog;
import club.dratenia.mgvoice.m_room.room.minigame.roshambo.RoshamboHistoryActivity;
import club.dratenia.mgvoice.m_room.room.widget.RoomBottomView;
import club.dratenia.mgvoice.m_userhome.databinding.ActivityGiveWelcomeGiftBinding;
import club.dratenia.mgvoice.m_userhome.give_welcome_gift.GiveWelcomeGiftActivity;

import androidx.lifecycle.LifecycleOwnerKt;

import app.chat.handlers2.ClearUnreadAction;
import app.common.resource.ResourceHelper;
import app.userhome.gift.SendGiftCoroutineKt;

import logging.Logger;

public final class DialogActionClickListener implements View.OnClickListener {
    public final int type;

    public final Object target;

    public DialogActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                {
                    // The callback runs before dismiss, so it sees the popup while it is still
                    // showing. A null callback just skips straight to dismissing.
                    CustomPopupWindow popup = (CustomPopupWindow) target;
                    ClearUnreadAction callback = popup.dismissCallback;
                    if (callback != null) {
                        callback.invoke();
                    }
                    popup.dismiss();
                    return;
                }
            case 1:
                ((GoldWheelTicketDialog) target).dismissAllowingStateLoss();
                return;
            case 2:
                {
                    // The checks run in order: a user must be chosen, the binding and pager must
                    // exist, and a gift must be selected with a positive value. A missing binding
                    // or pager ends the click silently with no message.
                    GiveWelcomeGiftActivity activity = (GiveWelcomeGiftActivity) target;
                    if (activity.getUser() == null) {
                        Logger.show(ResourceHelper.getString(R.string.please_select_user_to_send_welcome_gift), new Object[0]);
                    } else {
                        ActivityGiveWelcomeGiftBinding binding = activity.binding;
                        if (binding != null) {
                            ViewPager2 vpGoods = binding.vpGoods;
                            if (vpGoods != null) {
                                // The pager's current page indexes categoryFragments, so the list
                                // must have a fragment for every page, or get throws. The selected
                                // goods come from that page's fragment only.
                                int currentItem = vpGoods.getCurrentItem();
                                WelcomeGoodsItem goods = activity.categoryFragments.get(currentItem).getSelectedGoods();
                                if (goods == null) {
                                    Logger.show("\u8bf7\u9009\u62e9\u8981\u8d60\u9001\u7684\u793c\u7269", new Object[0]);
                                } else if (goods.getValue() <= 0) {
                                    Logger.show(ResourceHelper.getString(R.string.welcome_gift_not_enough_tip), new Object[0]);
                                } else {
                                    // The send runs in the activity's lifecycle scope, so it
                                    // starts once the activity is at least created and is
                                    // cancelled if the activity is destroyed.
                                    LifecycleOwnerKt.getLifecycleScope(activity).launchWhenCreated((scope, continuation) -> SendGiftCoroutineKt.sendGift(activity, goods, continuation));
                                }
                            }
                        }
                    }
                    return;
                }
            case 3:
                {
                    app.room.action.BaseCallback callback = ((RoomBottomView) target).getCallback();
                    if (callback != null) {
                        // The gift panel opens with false and a null argument; when no callback is
                        // set, the click does nothing.
                        callback.onGiftClick(false, null);
                    }
                    return;
                }
            default:
                ((RoshamboHistoryActivity) target).onBackPressed();
                return;
        }
    }
}
