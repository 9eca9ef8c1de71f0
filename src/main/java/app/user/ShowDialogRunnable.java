package app.user;

import app.chat.helper.UserHomeBubblePopup;

import club.dratenia.mgvoice.m_userhome.user.UserHomeActivity;

public final class ShowDialogRunnable implements Runnable {
    public final UserHomeBubblePopup dialog;

    public ShowDialogRunnable(final UserHomeBubblePopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        final int flag_NONE = UserHomeActivity.FLAG_NONE;
        // The popup is shown only when this runnable executes, not when it is created.
        dialog.show();
    }
}
