/*
 * Keeps the create-room confirm button in step with the announcement input. On each edit it
 * records whether the announcement has text, then recomputes the button's enabled state from that
 * flag, the flag written by the name watcher, and the activity's initialized flag.
 */
package app.createroom;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import club.dratenia.mgvoice.m_room.create_room.CreateRoomActivity;
import club.dratenia.mgvoice.m_room.databinding.ActivityCreateRoomBinding;

public final class CreateRoomAnnouncementTextWatcher implements TextWatcher {
    public final CreateRoomActivity activity;

    public CreateRoomAnnouncementTextWatcher(CreateRoomActivity createRoomActivity) {
        this.activity = createRoomActivity;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        View view;
        if (editable != null) {
            boolean z = true;
            boolean z2 = editable.length() > 0;
            // The announcement's non-empty state is stored in isNameValid, which the name watcher
            // reads back when it recomputes the button.
            this.activity.isNameValid = z2;
            ActivityCreateRoomBinding activityCreateRoomBinding = this.activity.binding;
            if (!(activityCreateRoomBinding == null || (view = activityCreateRoomBinding.createRoomConfirm) == null)) {
                // All three flags must hold; for example, announcement "hi" with an empty name
                // leaves isSubmitting false, so the button stays disabled.
                if (!(this.activity.isSubmitting && this.activity.initialized && z2)) {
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
        this.activity.updateAnnouncementCount();
    }
}
