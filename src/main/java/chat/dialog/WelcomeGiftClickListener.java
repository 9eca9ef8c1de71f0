/*
 * Click listener whose type picks the action. Type 0 runs a popup's cancel callback and dismisses
 * the popup. Type 1 opens the gold-wheel rule dialog, and any other type finishes a
 * GiveWelcomeGiftActivity.
 */
package chat.dialog;

import android.view.View;

import club.dratenia.mgvoice.m_room.room.minigame.allenix.GoldWheelTicketDialog;
import club.dratenia.mgvoice.m_userhome.give_welcome_gift.GiveWelcomeGiftActivity;

import app.chat.handlers2.OpenFamilyNotificationsAction;

public final class WelcomeGiftClickListener implements View.OnClickListener {
    public final int type;

    public final Object target;

    public WelcomeGiftClickListener(Object target, int type) {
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
                    CustomPopupWindow popup = (CustomPopupWindow) target;
                    OpenFamilyNotificationsAction callback = popup.cancelCallback;
                    if (callback != null) {
                        // The cancel callback runs before dismiss; when no callback is set, the
                        // popup is only dismissed.
                        callback.invoke();
                    }
                    popup.dismiss();
                    return;
                }
            case 1:
                // The rule dialog opens through a static helper that takes the ticket dialog as
                // its argument.
                GoldWheelTicketDialog.showRuleDialog((GoldWheelTicketDialog) target);
                return;
            default:
                ((GiveWelcomeGiftActivity) target).finish();
                return;
        }
    }
}
