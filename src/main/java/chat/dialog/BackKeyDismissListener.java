/*
 * Key listener that dismisses its CustomPopupWindow on the back key and consumes that key, leaving
 * every other key to normal handling. The key action is not checked, so both the down and the up
 * event of back reach dismiss.
 */
package chat.dialog;

import android.view.KeyEvent;
import android.view.View;

public final class BackKeyDismissListener implements View.OnKeyListener {
    public final CustomPopupWindow dialog;

    public BackKeyDismissListener(CustomPopupWindow customPopupWindow) {
        this.dialog = customPopupWindow;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
            return true;
        }
        return false;
    }
}
