/*
 * Dispatches a click on an untyped target, using the int fixed at construction: 0 casts the target
 * to the lucky-list dialog, and any other value casts it to the room bottom view.
 */
package app.allenix.listeners;

import android.view.View;

import club.dratenia.mgvoice.m_room.room.minigame.allenix.GoldWheelLuckyListDialog;
import club.dratenia.mgvoice.m_room.room.widget.RoomBottomView;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Click listener keyed by an action index:
 *  0 -> dismisses the lucky-list dialog,
 *  otherwise -> opens the store goods list on the "chat_box" type.
 */
public final class LuckyListClickListener implements View.OnClickListener {

    public final int actionType;
    public final Object target;

    public LuckyListClickListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (actionType) {
            case 0:
                ((GoldWheelLuckyListDialog) target).dismissAllowingStateLoss();
                break;
            default: {
                RoomBottomView bottomView = (RoomBottomView) target;
                // ARouter resolves the route path and passes "type" as a string extra. Navigation
                // starts from the bottom view's context.
                ARouter.getInstance().build("/store/store_goods_list").withString("type", "chat_box").navigation(bottomView.getContext());
                break;
            }
        }
    }
}
