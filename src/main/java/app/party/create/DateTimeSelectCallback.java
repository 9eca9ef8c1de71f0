/*
 * Forwards the date and time chosen in the compat picker to the party creation activity.
 */
package app.party.create;

import club.dratenia.lib_ui.widget.DateTimePickerCompat;
import club.dratenia.mgvoice.m_room.party.PartyCreateActivity;

import java.util.Calendar;

public final class DateTimeSelectCallback implements DateTimePickerCompat.OnDateTimeSelectedListener {

    public final PartyCreateActivity activity;

    public DateTimeSelectCallback(PartyCreateActivity partyCreateActivity) {
        this.activity = partyCreateActivity;
    }

    /**
     * Passes the picked Calendar on unchanged; all handling happens in the activity.
     */
    @Override
    public final void onTimeSelected(Calendar calendar) {
        this.activity.onTimeSelected(calendar);
    }
}
