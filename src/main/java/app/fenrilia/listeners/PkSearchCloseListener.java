/*
 * Click listener that finishes the PK search activity it was built with, whichever view was
 * clicked.
 */
package app.fenrilia.listeners;

import android.view.View;

import club.dratenia.mgvoice.m_room.room.minigame.roompk.PKSearchRoomActivity;

public final class PkSearchCloseListener implements View.OnClickListener {
    public final PKSearchRoomActivity activity;

    public PkSearchCloseListener(PKSearchRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
