/*
 * Handles the minute choices for a PK duration in the create dialog. A newly checked 5, 10 or 30
 * minute button turns white, stores its length in durationMillis and greys the two other minute
 * buttons; then the other group, rgDuration2, is cleared and the end time is recomputed. A button
 * losing its check goes back to the grey color_11.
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

public final class PkDurationMinutesListener implements RadioGroup.OnCheckedChangeListener {
    public final DialogRoomPKCreate dialog;

    public PkDurationMinutesListener(DialogRoomPKCreate dialogRoomPKCreate) {
        this.dialog = dialogRoomPKCreate;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int id) {
        // A cleared group reports an id of -1, for which findViewById returns null, so nothing in
        // this handler runs.
        RadioButton rb = (RadioButton) radioGroup.findViewById(id);
        if (rb != null && rb.isChecked()) {
            rb.setTextColor(ColorResolver.getColor(AppContextHolder.context, R.color.colorWhite));
            DialogRoomPKCreate dialog = this.dialog;
            if (id == R.id.rb_5min) {
                // 300,000 ms is 5 × 60 × 1000, five minutes.
                dialog.durationMillis = 300000;
                DialogRoomPkCreateBinding binding = dialog.binding;
                if (binding != null) {
                    TextView tr10 = binding.rb10min;
                    if (tr10 != null) {
                        tr10.setTextColor(ColorResolver.getColor(AppContextHolder.context, R.color.color_11));
                    }
                }
                // The binding is re-read and null-checked before each sibling, so one missing view
                // does not stop the other from being greyed.
                DialogRoomPkCreateBinding binding2 = dialog.binding;
                if (binding2 != null) {
                    TextView tr30 = binding2.rb30min;
                    if (tr30 != null) {
                        tr30.setTextColor(ColorResolver.getColor(AppContextHolder.context, R.color.color_11));
                    }
                }
            } else if (id == R.id.rb_10min) {
                // 600,000 ms is 10 × 60 × 1000, ten minutes.
                dialog.durationMillis = 600000;
                DialogRoomPkCreateBinding binding = dialog.binding;
                if (binding != null) {
                    TextView tr5 = binding.rb5min;
                    if (tr5 != null) {
                        tr5.setTextColor(ColorResolver.getColor(AppContextHolder.context, R.color.color_11));
                    }
                }
                DialogRoomPkCreateBinding binding2 = dialog.binding;
                if (binding2 != null) {
                    TextView tr30 = binding2.rb30min;
                    if (tr30 != null) {
                        tr30.setTextColor(ColorResolver.getColor(AppContextHolder.context, R.color.color_11));
                    }
                }
            } else if (id == R.id.rb_30min) {
                // 1,800,000 ms is 30 × 60 × 1000, thirty minutes.
                dialog.durationMillis = 1800000;
                DialogRoomPkCreateBinding binding = dialog.binding;
                if (binding != null) {
                    TextView tr5 = binding.rb5min;
                    if (tr5 != null) {
                        tr5.setTextColor(ColorResolver.getColor(AppContextHolder.context, R.color.color_11));
                    }
                }
                DialogRoomPkCreateBinding binding2 = dialog.binding;
                if (binding2 != null) {
                    TextView tr10 = binding2.rb10min;
                    if (tr10 != null) {
                        tr10.setTextColor(ColorResolver.getColor(AppContextHolder.context, R.color.color_11));
                    }
                }
            }
            // Clearing rgDuration2 drops any choice in that group, and its listener is then called
            // with -1.
            DialogRoomPkCreateBinding binding = dialog.binding;
            if (binding != null) {
                RadioGroup rgBottom = binding.rgDuration2;
                if (rgBottom != null) {
                    rgBottom.clearCheck();
                }
            }
            // Runs after durationMillis is written so the end time uses the new value; an id
            // matching none of the three minute buttons keeps the old duration but still clears
            // the other group and updates.
            dialog.updateEndTime();
        } else if (rb != null && !rb.isChecked()) {
            // The newly unchecked button returns to color_11 so only the selected one stays white.
            rb.setTextColor(ColorResolver.getColor(AppContextHolder.context, R.color.color_11));
        }
    }
}
