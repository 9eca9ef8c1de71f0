/*
 * Click listener that dispatches on type. Type 0 collects a RecommendRoomView's selected rooms and
 * opens its right room. Type 1 forwards the click to RoomPartyTypeDialog.onConfirmClick. Any other
 * type clears an MSearchLayout's edit text.
 */
package app.chat.helper;

import android.view.View;
import android.widget.TextView;

import club.dratenia.lib_ui.widget.MSearchLayout;
import club.dratenia.mgvoice.core.model.BaseRoomBean;
import club.dratenia.mgvoice.core.widget.RecommendRoomView;
import club.dratenia.mgvoice.m_room.model.party.RoomPartyTypeDialog;

import app.about.handlers.RouteHelper;
import app.common.fragment.FragmentUtils;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Each branch casts this to its own class, so the type and target must match.
     */
    public final Object target;

    public MultiActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        switch(this.type) {
            case 0:
                RecommendRoomView roomView = (RecommendRoomView)this.target;
                // collectSelectedRooms runs even when there is no right room to open.
                roomView.collectSelectedRooms();
                BaseRoomBean rightRoom = roomView.rightRoom;
                if (rightRoom != null) {
                    // Routes to "/room/room" with the right room's id and from set to
                    // "newGiftRecom", navigating from the activity that hosts the view.
                    RouteHelper.buildPostcard("/room/room").withString("room_id", rightRoom.id).withString("from", "newGiftRecom").navigation(FragmentUtils.findActivity((View)roomView));
                }
                break;
            case 1:
                RoomPartyTypeDialog.onConfirmClick((RoomPartyTypeDialog)this.target, it);
                break;
            default:
                TextView editText = ((MSearchLayout)this.target).getEditText();
                // A null edit text makes the click a no-op.
                if (editText != null) {
                    editText.setText((CharSequence)"");
                }
        }
    }
}
