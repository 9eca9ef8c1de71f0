/*
 * List entry of view type 3 that holds a room list and an expanded flag. The int constructor
 * ignores its argument and sets neither field, so rooms stays null and expanded stays false until
 * assigned.
 */
package family.home.entity;

import club.dratenia.mgvoice.core.model.BaseRoomBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public final class RoomListItem implements MultiItemEntity {
    public boolean expanded;
    public List<? extends BaseRoomBean> rooms;

    @Override
    public final int getItemType() {
        return 3;
    }

    // Always fails; instances are created through the int constructor.
    public RoomListItem() {
        throw null;
    }

    public RoomListItem(int i) {}
}
