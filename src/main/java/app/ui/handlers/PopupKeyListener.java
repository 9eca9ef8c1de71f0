/*
 * Closes the popup when the back key arrives and consumes that key. Every other key is passed on.
 */
package app.ui.handlers;

import android.view.KeyEvent;
import android.view.View;

public final class PopupKeyListener implements View.OnKeyListener {
    public final ActionPopup popup;
    public PopupKeyListener(ActionPopup actionPopup) {
        this.popup = actionPopup;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            popup.dismiss();
            // Returning true stops the back key from reaching other handlers.
            return true;
        }
        return false;
    }
}
