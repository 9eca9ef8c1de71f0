/*
 * Click listener for the music scan screen that forwards every click to the activity's back-press
 * handling.
 */
package app.volume;

import android.view.View;

import club.dratenia.mgvoice.m_room.room.bgmusic.MusicScanActivity;

public final class BackClickListener implements View.OnClickListener {
    public final MusicScanActivity activity;

    public BackClickListener(MusicScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        activity.onBackPressed();
    }
}
