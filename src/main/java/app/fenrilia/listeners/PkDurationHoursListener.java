/*
 * Handles the hour choices for a PK duration in the create dialog. A newly checked button turns
 * white, sets durationMillis and greys its sibling; then the other duration group, rgDuration1, is
 * cleared so its selection is dropped, and the dialog's end time is recomputed. A button that
 * loses its check goes back to grey.
 */
package app.fenrilia.listeners;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.common.context.AppContextHolder;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_room.databinding.DialogRoomPkCreateBinding;
import club.dratenia.mgvoice.m_room.room.minigame.roompk.DialogRoomPKCreate;

import color.ColorResolver;

public final class PkDurationHoursListener implements RadioGroup.OnCheckedChangeListener {
    public final DialogRoomPKCreate dialog;

    public PkDurationHoursListener(DialogRoomPKCreate dialogRoomPKCreate) {
        this.dialog = dialogRoomPKCreate;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int id) {
        // When a group is cleared its listener gets an id of -1; findViewById then returns null,
        // so neither branch below runs.
        RadioButton rb = (RadioButton) radioGroup.findViewById(id);
        if (rb != null && rb.isChecked()) {
            rb.setTextColor(ColorResolver.getColor(AppContextHolder.context, R.color.colorWhite));
            DialogRoomPKCreate dialog = this.dialog;
            if (id == R.id.rb_1hour) {
                // 3,600,000 ms is 60 × 60 × 1000, one hour.
                dialog.durationMillis = 3600000;
                DialogRoomPkCreateBinding binding = dialog.binding;
                if (binding != null) {
                    TextView tr2 = binding.rb2hour;
                    if (tr2 != null) {
                        tr2.setTextColor(ColorResolver.getColor(AppContextHolder.context, R.color.color_11));
                    }
                }
            } else if (id == R.id.rb_2hour) {
                // 7,200,000 ms is two hours.
                dialog.durationMillis = 7200000;
                DialogRoomPkCreateBinding binding = dialog.binding;
                if (binding != null) {
                    TextView tr1 = binding.rb1hour;
                    if (tr1 != null) {
                        tr1.setTextColor(ColorResolver.getColor(AppContextHolder.context, R.color.color_11));
                    }
                }
            }
            // Clearing rgDuration1 drops any choice there, and the listener of that group is then
            // called with -1.
            DialogRoomPkCreateBinding binding = dialog.binding;
            if (binding != null) {
                RadioGroup rgTop = binding.rgDuration1;
                if (rgTop != null) {
                    rgTop.clearCheck();
                }
            }
            // Runs after durationMillis is written so the end time uses it; an id matching neither
            // hour button keeps the old duration but still clears and updates.
            dialog.updateEndTime();
        } else if (rb != null && !rb.isChecked()) {
            // Only a real button that just lost its check is greyed here.
            rb.setTextColor(ColorResolver.getColor(AppContextHolder.context, R.color.color_11));
        }
    }
}
