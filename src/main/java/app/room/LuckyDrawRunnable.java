/*
 * Runnable that, when run, opens the room activity's game dialog under the "lucky_draw" key.
 */
package app.room;

import club.dratenia.mgvoice.m_room.room.RoomActivity;

public final class LuckyDrawRunnable implements Runnable {
    public final RoomActivity $this_showLuckyDraw;

    public LuckyDrawRunnable(RoomActivity roomActivity) {
        this.$this_showLuckyDraw = roomActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.$this_showLuckyDraw.openGameDialog("lucky_draw");
    }
}
