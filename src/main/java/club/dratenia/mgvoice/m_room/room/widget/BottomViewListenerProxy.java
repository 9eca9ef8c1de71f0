/*
 * Sits between RoomBottomView and its outer click listener. Each forwarding callback first adjusts
 * the view itself (expression panel, soft keyboard, toolbar, mic pending) and then passes the call
 * to whatever getOnOriginClickListener returns at that moment, skipping a null one.
 * onRedPacketClick and onUsersUpdated forward with no local work. onFreeGiftUpdated, onMicOperate,
 * onMenuItemSelected and onMoreOperatorClick are empty, so those events never reach the outer
 * listener through this proxy.
 */
package club.dratenia.mgvoice.m_room.room.widget;

import android.view.View;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.model.RoomFreeGift;

import java.util.List;

import com.blankj.utilcode.util.KeyboardUtils;

//proxy room bottom interaction
public final class BottomViewListenerProxy implements RoomBottomView.OnOriginClickListener {

    public final RoomBottomView view;

    public BottomViewListenerProxy(RoomBottomView view) {
        this.view = view;
    }

    @Override
    public void onViewClick(View v) {
        // The panel is opened and the keyboard hidden before forwarding, so the outer listener
        // runs with the panel already in place of the keyboard.
        view.toggleExpressionPanel(true);
        KeyboardUtils.hideSoftInput(view);
        RoomBottomView.OnOriginClickListener listener = view.getOnOriginClickListener();
        if (listener != null) {
            listener.onViewClick(v);
        }
        // Read after the outer listener returns, so mic pending follows whether the panel is still
        // showing after anything that listener changed.
        view.setUpMicPending(view.getExpressionShowing());
    }


    @Override
    public void onCloseExpression() {
        // The reverse of onViewClick: close the panel, restore the toolbar, then bring the
        // keyboard back for text input before telling the outer listener.
        view.toggleExpressionPanel(false);
        view.resetToolbarState();
        KeyboardUtils.showSoftInput(view);
        RoomBottomView.OnOriginClickListener listener = view.getOnOriginClickListener();
        if (listener != null) {
            listener.onCloseExpression();
        }
    }

    @Override
    public void onRedPacketClick() {
        RoomBottomView.OnOriginClickListener listener = view.getOnOriginClickListener();
        if (listener != null) {
            listener.onRedPacketClick();
        }
    }

    @Override
    public void onFirstRechargeClick() {
        // The keyboard is dismissed before forwarding, so the outer listener runs with it already
        // closed.
        KeyboardUtils.hideSoftInput(view);
        RoomBottomView.OnOriginClickListener listener = view.getOnOriginClickListener();
        if (listener != null) {
            listener.onFirstRechargeClick();
        }
    }

    @Override
    public void onFreeGiftUpdated(boolean hasFreeGift, RoomFreeGift freeGift) {}

    @Override
    public void onUsersUpdated(String entranceId,List<? extends User> users) {
        RoomBottomView.OnOriginClickListener listener = view.getOnOriginClickListener();
        if (listener != null) {
            listener.onUsersUpdated(entranceId,users);
        }
    }

    @Override
    public void onSendMessage() {
        // Hiding the keyboard here also covers the '@' path, since AtMentionWatcher ends up
        // calling onSendMessage through the input view's listener.
        KeyboardUtils.hideSoftInput(view);
        RoomBottomView.OnOriginClickListener listener = view.getOnOriginClickListener();
        if (listener != null) {
            listener.onSendMessage();
        }
    }

    @Override
    public void onMicOperate() {}


    @Override
    public void onMenuItemSelected(int id) {}

    @Override
    public void onMoreOperatorClick() {}

}
