/*
 * Lazily supplies one of two objects, chosen by input. For 0 it returns the common avatar child
 * view of an AvatarBoxView. For any other value it returns a new rank adapter for a
 * RankInRoomFragment.
 */
package app.chat.helper;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.AvatarBoxView;
import club.dratenia.mgvoice.core.widget.CommonAvatarView;
import club.dratenia.mgvoice.m_room.rank.RankInRoomAdapter;
import club.dratenia.mgvoice.m_room.rank.fragment.RankInRoomFragment;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class AvatarViewFactory implements Function0 {
	public final int input;
	public final Object receiver;

	public AvatarViewFactory(Object receiver, int input) {
		this.input = input;
		this.receiver = receiver;
	}

	@Override
	public final Object invoke() {
		int i = this.input;
		Object object = this.receiver;
		// Input 0 expects the receiver to be an AvatarBoxView. Any other value casts it to
		// RankInRoomFragment, so a receiver and input that do not match throw ClassCastException.
		switch (i) {
		case 0:
			AvatarBoxView this_withBinding = (AvatarBoxView) object;
			return (CommonAvatarView) this_withBinding.findViewById(R.id.iv_avatar_common_view);
		default:
			RankInRoomFragment fragment = (RankInRoomFragment) object;
			ArrayList list = new ArrayList();
			// The adapter starts with an empty list. Its flag is true only when the fragment's URL
			// equals the sent-gift rank path.
			return new RankInRoomAdapter(list, "/user/list/rank/gift/send".equals(fragment.getUrl()));
		}
	}
}
