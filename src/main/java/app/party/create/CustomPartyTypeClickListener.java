/*
 * Lets the user pick a party type for a custom slot on the cover chooser screen.
 */
package app.party.create;

import android.view.View;

import club.dratenia.mgvoice.core.model.find.party.RoomPartyConfig;
import club.dratenia.mgvoice.core.model.find.party.RoomPartyType;
import club.dratenia.mgvoice.m_room.model.party.RoomPartyTypeDialog;
import club.dratenia.mgvoice.m_room.party.PartyCoverChooseActivity;
import club.dratenia.mgvoice.m_room.party.PartyCoverTypeListener;

import java.util.ArrayList;

public final class CustomPartyTypeClickListener implements View.OnClickListener {

    public final RoomPartyType type;

    public final PartyCoverChooseActivity activity;

    public CustomPartyTypeClickListener(RoomPartyType roomPartyType, PartyCoverChooseActivity partyCoverChooseActivity) {
        this.type = roomPartyType;
        this.activity = partyCoverChooseActivity;
    }

    @Override
    public final void onClick(View view) {
        // Only a non-null type whose custom slot is empty opens the dialog; a tap on any other
        // type does nothing.
        RoomPartyType roomPartyType = type;
        if (roomPartyType != null) {
            if (roomPartyType.isCustomEmpty()) {
                RoomPartyTypeDialog newInstance = RoomPartyTypeDialog.Companion.newInstance();
                PartyCoverChooseActivity partyCoverChooseActivity = activity;
                RoomPartyConfig roomPartyConfig = partyCoverChooseActivity.partyConfig;
                if (roomPartyConfig != null) {
                    // When the config or its type list is missing, setData is skipped and the
                    // dialog opens without data.
                    Iterable<RoomPartyType> types = roomPartyConfig.getTypes();
                    if (types != null) {
                        ArrayList arrayList = new ArrayList();
                        for (RoomPartyType roomPartyType2 : types) {
                            // Leaves out other empty custom slots, so the dialog lists only filled
                            // types. Example: types A, empty, B give the list [A, B].
                            if (!roomPartyType2.isCustomEmpty()) {
                                arrayList.add(roomPartyType2);
                            }
                        }
                        newInstance.setData(arrayList);
                    }
                }
                // The listener keeps the tapped type and the activity, so a choice can be applied
                // to that slot.
                newInstance.setOnTypeSelectListener(new PartyCoverTypeListener(roomPartyType, partyCoverChooseActivity));
                newInstance.show(partyCoverChooseActivity);
            }
        }
    }
}
