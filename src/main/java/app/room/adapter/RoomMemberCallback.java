/*
 * Callback interface with three hooks: one for dismissal and two for selection, one carrying a
 * RoomMemberBean and one carrying a User.
 */
package app.room.adapter;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.m_room.model.RoomMemberBean;

public interface RoomMemberCallback {
    void onDismissed();

    void onMemberSelected(RoomMemberBean roomMemberBean);

    void onUserSelected(User user);
}
