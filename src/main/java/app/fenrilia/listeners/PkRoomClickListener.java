/*
 * Click listener for one room in the PK search list; it passes that room to the adapter's item
 * click callback.
 */
package app.fenrilia.listeners;

import android.view.View;

import app.share.ShareActionCallback;
import club.dratenia.mgvoice.core.model.FullRoomBean;
import club.dratenia.mgvoice.m_room.room.minigame.roompk.PKSearchRoomsAdapter;

public final class PkRoomClickListener implements View.OnClickListener {
    public final PKSearchRoomsAdapter adapter;
    public final FullRoomBean room;

    public PkRoomClickListener(PKSearchRoomsAdapter adapter, FullRoomBean room) {
        this.adapter = adapter;
        this.room = room;
    }

    @Override
    public final void onClick(View view) {
        // The callback is read at click time, so one set after binding is still used; null makes
        // the click do nothing.
        ShareActionCallback callback = adapter.itemClickListener;
        if (callback != null) {
            callback.invoke(room);
        }
    }
}
