package app.discover.gameui;

public final class RoomRankClickListener implements android.view.View.OnClickListener {
    @Override
    public final void onClick(android.view.View view) {
        hh.a_2.c();
        // Opens the room rank page with start_index fixed at 3.
        hh.a_2.b("/room/rank").withInt("start_index", 3).navigation();
    }
}
