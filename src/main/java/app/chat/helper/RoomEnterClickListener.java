/*
 * Enters the first recommended room of an InviteRecommendRoomView. It collects the checked rooms,
 * navigates to the room route with the room id and entry source, then notifies the view's enter
 * listener.
 */
package app.chat.helper;

import android.view.View;

import club.dratenia.mgvoice.core.model.BaseRoomBean;
import club.dratenia.mgvoice.core.widget.InviteRecommendRoomView;

import app.about.handlers.RouteHelper;
import app.common.fragment.FragmentUtils;

public final class RoomEnterClickListener implements View.OnClickListener {
	public final InviteRecommendRoomView view;

	public RoomEnterClickListener(InviteRecommendRoomView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View view1) {
		InviteRecommendRoomView it = this.view;
		// collectCheckedRooms runs even when there is no first room.
		it.collectCheckedRooms();
		BaseRoomBean baseRoomBean = it.getFirstRoom();
		if (baseRoomBean != null) {
			// Navigation is skipped when there is no first room; the host activity is looked up
			// from the view.
			RouteHelper.buildPostcard("/room/room").withString("room_id", baseRoomBean.id).withString("from", it.getEnterRoomFrom()).navigation(FragmentUtils.findActivity(it));
		}
		Action action = it.getEnterRoooListener();
		// The listener runs whether or not navigation happened.
		if (action != null) {
			action.perform();
		}
	}
}
