/*
 * Runnable that, when run, asks the my-room fragment to try showing its create-room guide.
 */
package app.myroom;

import club.dratenia.mgvoice.m_room.tab.TabMyRoomFragment;

public final class MyRoomRefreshTask implements Runnable {

    public final TabMyRoomFragment fragment;

    public MyRoomRefreshTask(TabMyRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.tryShowCreateRoomGuide();
    }
}
