/*
 * Builds a paged loader for a room's member list. The room id is put into the member-list path,
 * and the loader is bound to the dialog and to RoomMemberBean.
 */
package app.room.info;

import club.dratenia.mgvoice.core.model.BaseRoomBean;
import club.dratenia.mgvoice.m_room.model.RoomMemberBean;
import club.dratenia.mgvoice.m_room.room.room_info_dialog.RoomInfoDialog;

import kotlin.jvm.functions.Function0;
import app.paging.PagedDataLoader;

import java.util.Arrays;

public final class RoomMemberUrlSupplier implements Function0 {
    
    public final RoomInfoDialog dialog;
    
    public RoomMemberUrlSupplier(RoomInfoDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public Object invoke() {
        RoomInfoDialog dialog = this.dialog;
        
        BaseRoomBean roomData = dialog.getRoomBean();
        // For a room id of 42, the path is "/room/42/user_list/member".
        String url = String.format("/room/%s/user_list/member", Arrays.copyOf(new Object[]{roomData != null ? roomData.id : null}, 1));
        return new PagedDataLoader<>(dialog, url, RoomMemberBean.class);
    }
}
