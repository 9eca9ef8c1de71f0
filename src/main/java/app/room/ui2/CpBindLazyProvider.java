/*
 * Supplier shared by two owners, with the branch chosen by the type given at construction. Type 0
 * builds an empty CpEquityAdapter for a bind activity and wires an item click listener that holds
 * both the adapter and the activity. Any other type reads the room_id string from a
 * SetKickTimeDialog's arguments.
 */
package app.room.ui2;

import android.os.Bundle;

import club.dratenia.mgvoice.m_room.room.user_info_dialog.SetKickTimeDialog;
import club.dratenia.mgvoice.m_userhome.cp.bind.CpBindActivity;
import club.dratenia.mgvoice.m_userhome.cp.bind.CpEquityAdapter;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class CpBindLazyProvider implements Function0 {
    public final int type;
    public final Object owner;

    public CpBindLazyProvider(Object obj, int type) {
        this.type = type;
        this.owner = obj;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        Object obj = this.owner;
        switch (type) {
            case 0:
                CpBindActivity cpBindActivity = (CpBindActivity) obj;
                CpEquityAdapter cpEquityAdapter = new CpEquityAdapter(new ArrayList<>());
                cpEquityAdapter.setOnItemClickListener(new CpEquityItemClickListener(cpEquityAdapter, cpBindActivity));
                return cpEquityAdapter;
            default:
                Bundle arguments = ((SetKickTimeDialog) obj).getArguments();
                if (arguments != null) {
                    String roomId = arguments.getString("room_id");
                    if (roomId != null) {
                        return roomId;
                    }
                }
                // Missing arguments or a missing room_id key yield an empty string, so this branch
                // never returns null.
                return "";
        }
    }
}
