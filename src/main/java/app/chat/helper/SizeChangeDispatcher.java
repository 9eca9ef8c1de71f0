/*
 * Keeps the current keyboard height and a list of ToggleListener objects, and forwards each
 * keyboard change to every listener in list order. keyboardHeight is written from the window-inset
 * callback in BlackListListener.
 */
package app.chat.helper;

import android.graphics.Rect;

import club.dratenia.mgvoice.core.widget.SizeNotifierConstraintLayout;

import java.util.ArrayList;

import keyboard.KeyboardVisibilityListener;

public final class SizeChangeDispatcher implements KeyboardVisibilityListener {
    public int keyboardHeight;

    public Rect bounds;

    public KeyboardVisibilityListener listener;

    public ArrayList listeners;

    public SizeNotifierConstraintLayout layout;

    @Override // keyboard.KeyboardVisibilityListener
    public final void onKeyboardChanged(int keyboardHeight, boolean isVisible) {
        ArrayList listeners = this.listeners;
        // The size is read once, so a listener added during dispatch is not called in that round.
        // Each item must be a ToggleListener, or the cast fails.
        int size = listeners.size();
        int index = 0;
        while (index < size) {
            Object item = listeners.get(index);
            index++;
            ((ToggleListener) item).onStateChanged(keyboardHeight, isVisible);
        }
    }
}
