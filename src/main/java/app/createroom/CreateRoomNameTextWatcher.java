/*
 * Counterpart of the announcement watcher for the room-name input: each edit refreshes the name
 * counter and recomputes whether the confirm button is enabled.
 */
package app.createroom;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import club.dratenia.mgvoice.m_room.create_room.CreateRoomActivity;
import club.dratenia.mgvoice.m_room.databinding.ActivityCreateRoomBinding;

public final class CreateRoomNameTextWatcher implements TextWatcher {
    public final CreateRoomActivity activity;

    public CreateRoomNameTextWatcher(CreateRoomActivity createRoomActivity) {
        this.activity = createRoomActivity;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        View view;
        if (editable != null) {
            boolean z = true;
            boolean z2 = editable.length() > 0;
            // Whether the name has text is stored in isSubmitting, which the announcement watcher
            // reads back.
            this.activity.isSubmitting = z2;
            ActivityCreateRoomBinding activityCreateRoomBinding = this.activity.binding;
            if (!(activityCreateRoomBinding == null || (view = activityCreateRoomBinding.createRoomConfirm) == null)) {
                // The button is enabled only if the name has text, the activity is initialized,
                // and isNameValid (set from the announcement) holds; an empty name always disables
                // it.
                if (!(z2 && this.activity.initialized && this.activity.isNameValid)) {
                    z = false;
                }
                view.setEnabled(z);
            }
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // This runs on every change, separately from the button logic, so the counter is refreshed
        // even when the binding is null.
        this.activity.updateNameCount();
    }
}
