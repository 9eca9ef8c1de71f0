/*
 * Function0 whose action depends on type and on what target holds.
 */
package app.room;

import android.os.Bundle;

import club.dratenia.mgvoice.core.guide_dialog.BaseGuideDialog;
import club.dratenia.mgvoice.m_room.room.RoomActivity;
import club.dratenia.mgvoice.m_room.room.widget.RoomGamesAndOthersLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RoomGuideLambda implements Function0 {
    public final int type;
    public final Object target;

    public RoomGuideLambda(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Type 0 expects a RoomActivity, clears its games layout's red-packet info and returns
        // Unit. Any other type expects a BaseGuideDialog and returns its
        // intent_key_hide_confirm_and_not_click_dismiss flag. A target of the wrong type throws
        // ClassCastException.
        switch (this.type) {
            case 0: {
                RoomGamesAndOthersLayout roomGamesAndOthersLayout = ((RoomActivity) this.target).gamesLayout;
                if (roomGamesAndOthersLayout != null) {
                    roomGamesAndOthersLayout.setRedPacketInfo(null);
                }
                return Unit.INSTANCE;
            }
            default: {
                Bundle arguments = ((BaseGuideDialog) this.target).getArguments();
                // Missing arguments and a Bundle without the key both yield false.
                return arguments != null ? arguments.getBoolean("intent_key_hide_confirm_and_not_click_dismiss")
                        : false;
            }
        }
    }
}
