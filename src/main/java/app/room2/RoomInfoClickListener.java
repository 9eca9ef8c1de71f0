/*
 * Click handler with an empty body, so clicks it receives have no effect.
 */
package app.room2;

import android.view.View;

import club.dratenia.mgvoice.m_room.room.widget.RoomInfoView;

public final class RoomInfoClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
    }
}
