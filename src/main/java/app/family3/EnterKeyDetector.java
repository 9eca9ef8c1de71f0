/*
 * Keycode 66 is KeyEvent.KEYCODE_ENTER. It is reported handled for both down and up events, while
 * every other key passes through.
 */
package app.family3;

import android.view.KeyEvent;
import android.view.View;

/**
 * consumes the Enter key
 */
public final class EnterKeyDetector implements View.OnKeyListener {
    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyCode == 66) {
            return true;
        }
        return false;
    }
}
