/*
 * On click, calls onInviteAgency on the UserHomeBubblePopup's action listener, if one is set, and
 * then dismisses the popup. The popup is dismissed even when no listener is set.
 */
package app.chat.helper;

import android.view.View;

public final class PositiveClickListener implements View.OnClickListener {
    public final UserHomeBubblePopup popup;

    public PositiveClickListener(UserHomeBubblePopup userHomeBubblePopup) {
        this.popup = userHomeBubblePopup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UserHomeBubblePopup userHomeBubblePopup = this.popup;
        UserHomeBubblePopup.PopupActionListener popupActionListener = userHomeBubblePopup.actionListener;
        if (popupActionListener != null) {
            popupActionListener.onInviteAgency();
        }
        userHomeBubblePopup.dismiss();
    }
}
