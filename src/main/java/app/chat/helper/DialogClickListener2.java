/*
 * Click handler chosen by type. Type 0 treats the target as a UserHomeBubblePopup, calls
 * onPushBlack on its action listener with the clicked view (or null if that view is not a
 * TextView), then dismisses the popup. Every other type runs a ShareToMyFriendActivity's
 * back-press handling.
 */
package app.chat.helper;

import android.view.View;
import android.widget.TextView;

import club.dratenia.mgvoice.m_room.room.share.ShareToMyFriendActivity;

public final class DialogClickListener2 implements View.OnClickListener {
    public final int type;
    public final Object target;

    public DialogClickListener2(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                UserHomeBubblePopup userHomeBubblePopup = (UserHomeBubblePopup) this.target;
                UserHomeBubblePopup.PopupActionListener popupActionListener = userHomeBubblePopup.actionListener;
                if (popupActionListener != null) {
                    popupActionListener.onPushBlack(view instanceof TextView ? (TextView) view : null);
                }
                // Dismissal happens even when no action listener is set.
                userHomeBubblePopup.dismiss();
                return;
            default:
                ShareToMyFriendActivity shareToMyFriendActivity = (ShareToMyFriendActivity) this.target;
                shareToMyFriendActivity.onBackPressed();
                return;
        }
    }
}
