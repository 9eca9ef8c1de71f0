/*
 * Contract for handlers that inspect a key event against editable text and return true when they
 * consumed it.
 */
package editor.keys;

import android.text.Editable;
import android.view.KeyEvent;

public interface KeyEventHandler {

  public boolean handleKey(KeyEvent event, Editable text);
}
