/*
 * Runnable wrapper that lets a UserHomeBubblePopup be shown later, for example when it is posted
 * to a Handler.
 */
package app.user;

import app.chat.helper.UserHomeBubblePopup;

public final class ShowDialogRunnable implements Runnable {
    public final UserHomeBubblePopup dialog;

    public ShowDialogRunnable(final UserHomeBubblePopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.show();
    }
}
