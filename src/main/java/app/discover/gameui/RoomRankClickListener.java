/*
 * Opens the "/room/rank" route through ARouter on each click, passing start_index 3; the clicked
 * view is not used.
 */
package app.discover.gameui;

public final class RoomRankClickListener implements android.view.View.OnClickListener {
    @Override
    public final void onClick(android.view.View view) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/room/rank").withInt("start_index", 3).navigation();
    }
}
