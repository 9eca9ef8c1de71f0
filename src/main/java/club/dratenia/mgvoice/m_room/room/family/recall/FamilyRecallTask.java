/*
 * Runnable that repeats FamilyRecallProvider's main-thread work for one message bean. It shows the
 * recall overlay, then records the show event with the room's creator id as host id and the room
 * id as room id, only when both are present and non-blank.
 */
package club.dratenia.mgvoice.m_room.room.family.recall;

import club.dratenia.mgvoice.core.model.BaseRoomBean;
import club.dratenia.mgvoice.core.stat.api.SalamStatManager;
import club.dratenia.mgvoice.m_message.message.FamilyRecallMessageBean;

import java.util.HashMap;

import upload.MimeMaps;

import family.recall.RecallOverlayManager;

import text.StringUtils;

public final class FamilyRecallTask implements Runnable{
    public final FamilyRecallMessageBean bean;

    public FamilyRecallTask(FamilyRecallMessageBean bean) {
        this.bean = bean;
    }

    @Override
    public final void run() {
        // The overlay is shown before any id check, so a bean with no room still shows it and just
        // sends no event.
        RecallOverlayManager.getInstance().show(bean);
        BaseRoomBean room = bean.getRoom();
        String roomId = room != null ? room.id : null;
        BaseRoomBean creatorRoom = bean.getRoom();
        String creatorId = creatorRoom != null ? creatorRoom.creator_id : null;
        if (roomId != null && !StringUtils.isBlank(roomId)
                && creatorId != null && !StringUtils.isBlank(creatorId)) {
            HashMap params = MimeMaps.hashMapOf("torririx_hostId_var", creatorId, "torririx_roomId_var", roomId);
            SalamStatManager.getInstance().statEvent("torririx_familyCallUpShow",params);
        }
    }
}
