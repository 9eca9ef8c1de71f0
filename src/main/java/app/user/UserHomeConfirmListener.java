/*
 * ConfirmDialog button listener. On confirm, it runs the held UserTitleLoader, then dismisses the
 * dialog and returns true.
 */
package app.user;

import club.dratenia.mgvoice.core.widget.ConfirmDialog;

public final class UserHomeConfirmListener extends ConfirmDialog.ButtonListener {
    public final UserTitleLoader loader;

    public UserHomeConfirmListener(final UserTitleLoader loader) {
        this.loader = loader;
    }

    @Override
    public final boolean onConfirm(final ConfirmDialog dialog) {
        loader.invoke();
        dialog.dismiss();
        return true;
    }
}
