/*
 * Returns true, marking the key consumed, only for keycode 66 on any action.
 */
package app.family3;

import android.view.KeyEvent;
import android.view.View;

public final class EnterKeyListener implements View.OnKeyListener {
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        return keyCode == 66;
    }
}
