/*
 * Supplies one of two values, chosen by type. For 0 it returns the avatar box image child of an
 * AvatarBoxView. For any other value it returns the room id from a RankInRoomFragment's arguments.
 */
package app.chat.helper;

import android.os.Bundle;
import android.view.View;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.AvatarBoxView;
import club.dratenia.mgvoice.core.widget.CommonDynamicImageView;
import club.dratenia.mgvoice.m_room.rank.fragment.RankInRoomFragment;

import kotlin.jvm.functions.Function0;

public final class RoomIdFactory implements Function0 {
	public final int type;
	public final Object owner;

	public RoomIdFactory(Object owner, int type) {
		this.type = type;
		this.owner = owner;
	}

	@Override
	public final Object invoke() {
		switch (this.type) {
			case 0:
				final AvatarBoxView AvatarBoxView = (AvatarBoxView) this.owner;
				AvatarBoxView avatarBoxView = AvatarBoxView;
				View avatarBoxView3 = avatarBoxView;
				return (CommonDynamicImageView) avatarBoxView3.findViewById(R.id.cdi_avatarBox);
			default:
				RankInRoomFragment rankInRoomFragment = (RankInRoomFragment) this.owner;
				RankInRoomFragment rankInRoomFragment2 = rankInRoomFragment;
				Bundle roomId2 = rankInRoomFragment2.getArguments();
				// Falls back to an empty string when the fragment has no arguments or no room_id,
				// so this branch never returns null.
				if (roomId2 != null) {
					String roomId = roomId2.getString("room_id");
					if (roomId != null) {
						return roomId;
					}
				}
				return "";
		}
	}
}
