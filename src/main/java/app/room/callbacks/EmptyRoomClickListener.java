/*
 * Click listener that opens the room screen for one room shown in an empty-list view, through a
 * postcard built by RouteHelper. It puts the room's id, the view's form value as from, the display
 * position, both lock flags, the creator id as host_id and whether interest users exist into the
 * extras. It then navigates using the view's context.
 */
package app.room.callbacks;

import android.view.View;

import club.dratenia.mgvoice.core.model.BaseRoomBean;
import club.dratenia.mgvoice.m_room.widget.RoomListEmptyView;

import com.alibaba.android.arouter.facade.Postcard;

import app.about.handlers.RouteHelper;

import java.util.Collection;

public final class EmptyRoomClickListener implements View.OnClickListener {
  public final RoomListEmptyView view;
  public final BaseRoomBean room;
  public final int position;

  public EmptyRoomClickListener(RoomListEmptyView view, BaseRoomBean room, int position) {
    this.view = view;
    this.room = room;
    this.position = position;
  }

  public final void onClick(View v) {
    RoomListEmptyView emptyView = view;
    Postcard postcard = RouteHelper.buildPostcard("/room/room");
    String str = room.id;
    Postcard postcard2 = postcard.withString("room_id", str);
    RoomListEmptyView sourceView = emptyView;
    String str2 = sourceView.form;
    Postcard postcard3 = postcard2.withString("from", str2);
    // The position is sent one-based, so the item at index 0 is sent as 1.
    Postcard postcard4 = postcard3.withInt("position", this.position + 1);
    boolean roomLocked = room.isRoomLocked();
    Postcard postcard5 = postcard4.withBoolean("key_room_is_locked", roomLocked);
    String str3 = room.creator_id;
    Postcard postcard6 = postcard5.withString("host_id", str3);
    boolean roomUnLockedForMe = room.isRoomUnLockedForMe();
    Postcard postcard7 = postcard6.withBoolean("key_room_is_unlocked_for_me", roomUnLockedForMe);
    Collection interestPerson = room.interest_person;
    // A null interest_person collection and an empty one both count as having no interest users.
    boolean hasIm = !(interestPerson == null || interestPerson.isEmpty());
    Postcard postcard8 = postcard7.withBoolean("has_interest_user", hasIm);
    postcard8.navigation(emptyView.getContext());
  }
}
