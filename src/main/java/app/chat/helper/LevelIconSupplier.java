/*
 * Lazy factory chosen by type. Type 0 loads the drawable for a RoomUserLevelView's current level
 * icon resource. Any other type builds a new PartyTypeAdapter over the given RoomPartyTypeDialog's
 * data; the adapter is an inner class of that dialog.
 */
package app.chat.helper;

import app.common.resource.ResourceHelper;
import club.dratenia.mgvoice.core.widget.RoomUserLevelView;
import club.dratenia.mgvoice.m_room.model.party.RoomPartyTypeDialog;

public final class LevelIconSupplier implements kotlin.jvm.functions.Function0 {
    public final int type;
    public final Object target;

    public LevelIconSupplier(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                RoomUserLevelView roomUserLevelView = (RoomUserLevelView) this.target;
                return ResourceHelper.getDrawable(roomUserLevelView.getLevelIconResource());
            default:
                RoomPartyTypeDialog dialog = (RoomPartyTypeDialog) this.target;
                return dialog.new PartyTypeAdapter(dialog.getData());
        }
    }
}
