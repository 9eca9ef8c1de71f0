/*
 * Opens a date-time picker for the party start time. Its bounds come from the creation screen's
 * party config.
 */
package app.party.create;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import club.dratenia.lib_ui.widget.DateTimePicker;
import club.dratenia.lib_ui.widget.DateTimePickerCompat;
import club.dratenia.mgvoice.core.model.find.party.RoomPartyConfig;
import club.dratenia.mgvoice.m_room.party.PartyCreateActivity;

public final class StartTimePickerClickListener implements View.OnClickListener {
    public final PartyCreateActivity activity;

    public StartTimePickerClickListener(PartyCreateActivity partyCreateActivity) {
        this.activity = partyCreateActivity;
    }

    @Override
    public final void onClick(View view) {
        Long l;
        Long l2 = null;
        // On API 34 and above, the compat picker is used with a DateTimeSelectCallback. Earlier
        // versions use the plain picker, with the activity itself as its listener.
        if (Build.VERSION.SDK_INT >= 34) {
            PartyCreateActivity partyCreateActivity = this.activity;
            RoomPartyConfig roomPartyConfig = partyCreateActivity.partyConfig;
            // The bounds are read at tap time, so config changes after screen creation are
            // respected.
            if (roomPartyConfig != null) {
                l = roomPartyConfig.minStartTimestamp();
            } else {
                l = null;
            }
            RoomPartyConfig roomPartyConfig2 = partyCreateActivity.partyConfig;
            if (roomPartyConfig2 != null) {
                l2 = roomPartyConfig2.maxStartTimestamp();
            }
            DateTimePickerCompat dateTimePickerCompat = new DateTimePickerCompat();
            Bundle bundle = new Bundle();
            // A missing config or bound is passed as -1. Example: no config gives min -1 and max
            // -1.
            bundle.putLong("min", l != null ? l.longValue() : -1);
            bundle.putLong("max", l2 != null ? l2.longValue() : -1);
            // Both pickers get the same argument keys and values: min, max, is_default_min set to
            // false, and an empty min_tip.
            bundle.putBoolean("is_default_min", false);
            bundle.putString("min_tip", "");
            dateTimePickerCompat.setArguments(bundle);
            dateTimePickerCompat.listener = new DateTimeSelectCallback(partyCreateActivity);
            dateTimePickerCompat.show(partyCreateActivity);
            return;
        }
        PartyCreateActivity partyCreateActivity2 = this.activity;
        RoomPartyConfig roomPartyConfig3 = partyCreateActivity2.partyConfig;
        if (roomPartyConfig3 != null) {
            l = roomPartyConfig3.minStartTimestamp();
        } else {
            l = null;
        }
        RoomPartyConfig roomPartyConfig4 = partyCreateActivity2.partyConfig;
        if (roomPartyConfig4 != null) {
            l2 = roomPartyConfig4.maxStartTimestamp();
        }
        DateTimePicker dateTimePicker = new DateTimePicker();
        Bundle bundle2 = new Bundle();
        bundle2.putLong("min", l != null ? l.longValue() : -1);
        bundle2.putLong("max", l2 != null ? l2.longValue() : -1);
        bundle2.putBoolean("is_default_min", false);
        bundle2.putString("min_tip", "");
        dateTimePicker.setArguments(bundle2);
        // On older versions the activity receives the chosen time directly.
        dateTimePicker.listener = partyCreateActivity2;
        dateTimePicker.show(partyCreateActivity2);
    }
}
