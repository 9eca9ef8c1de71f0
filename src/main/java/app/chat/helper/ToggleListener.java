/*
 * Receives the keyboard height and visibility each time the keyboard changes.
 */
package app.chat.helper;

public interface ToggleListener {
    void onStateChanged(int keyboardHeight, boolean keyboardVisible);
}
