/*
 * Stores the party duration chosen in a radio group into the apply parameters, then refreshes the
 * Next button.
 */
package app.party.create;

import android.widget.RadioGroup;

import club.dratenia.mgvoice.core.model.find.party.RoomPartyApplyParam;
import club.dratenia.mgvoice.m_room.party.PartyCreateActivity;

public final class DurationCheckedListener implements RadioGroup.OnCheckedChangeListener {

    public final PartyCreateActivity activity;

    public DurationCheckedListener(PartyCreateActivity partyCreateActivity) {
        this.activity = partyCreateActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        PartyCreateActivity partyCreateActivity = this.activity;
        RoomPartyApplyParam roomPartyApplyParam = partyCreateActivity.applyParam;
        // The duration comes from the checked button's tag, not its id. A tag that is not an
        // Integer clears the duration to null.
        Object tag = radioGroup.findViewById(i).getTag();
        roomPartyApplyParam.setDuration(tag instanceof Integer ? (Integer) tag : null);
        // Runs after the duration is stored, so the button state reflects the new value.
        partyCreateActivity.updateNextButton();
    }
}
