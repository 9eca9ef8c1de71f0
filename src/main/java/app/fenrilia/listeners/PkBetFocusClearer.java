/*
 * Keyboard listener for the PK create dialog: when the keyboard closes it clears focus from the
 * bet field and the custom bet field, and when it opens it does nothing.
 */
package app.fenrilia.listeners;

import android.view.View;

import club.dratenia.mgvoice.m_room.databinding.DialogRoomPkCreateBinding;
import club.dratenia.mgvoice.m_room.room.minigame.roompk.DialogRoomPKCreate;

import keyboard.KeyboardVisibilityListener;

public final class PkBetFocusClearer implements KeyboardVisibilityListener {
    public final DialogRoomPKCreate dialog;

    public PkBetFocusClearer(DialogRoomPKCreate dialogRoomPKCreate) {
        this.dialog = dialogRoomPKCreate;
    }

    @Override
    public final void onKeyboardChanged(int i, boolean isOpen) {
        if (!isOpen) {
            DialogRoomPKCreate dialog = this.dialog;
            // Binding and each field are null-checked separately, so a missing bet view still lets
            // the custom bet view lose focus.
            DialogRoomPkCreateBinding binding = dialog.binding;
            if (binding != null) {
                View etBet = binding.etBet;
                if (etBet != null) {
                    etBet.clearFocus();
                }
            }
            DialogRoomPkCreateBinding binding2 = dialog.binding;
            if (binding2 != null) {
                View etCustomBet = binding2.etCustomBet;
                if (etCustomBet != null) {
                    etCustomBet.clearFocus();
                }
            }
        }
    }
}
