/*
 * Keeps the background-music dialog in step with a Boolean playing flag, but only while the dialog
 * is added: a false flag pauses when BackgroundMusicManager.state is 1, and a true flag resumes
 * when state is 2 and the user has not paused.
 */
package app.giftview.callbacks;

import app.volume.BackgroundMusicManager;

import club.dratenia.mgvoice.m_room.room.bgmusic.dialog.BgMusicBottomDialog;

import eventbus.EventListener;

public final class BgMusicStateListener extends EventListener {
    public final BgMusicBottomDialog dialog;
    public BgMusicStateListener(BgMusicBottomDialog bgMusicBottomDialog) {
        this.dialog = bgMusicBottomDialog;
    }

    @Override
    public final void onEvent(Object obj) {
        boolean isPlaying = ((Boolean) obj).booleanValue();
        BgMusicBottomDialog bgMusicBottomDialog = this.dialog;
        if (bgMusicBottomDialog.isAdded()) {
            if (!isPlaying) {
                BackgroundMusicManager bgMusicManager = BackgroundMusicManager.INSTANCE;
                if (BackgroundMusicManager.state == 1) {
                    bgMusicBottomDialog.pauseBgMusic();
                    return;
                }
                return;
            }
            // pausedByUser keeps a pause the user chose in place when the flag turns true.
            if (!bgMusicBottomDialog.pausedByUser) {
                if (BackgroundMusicManager.state == 2) {
                    bgMusicBottomDialog.resumeBgMusic();
                }
            }
        }
    }
}
