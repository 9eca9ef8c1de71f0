/*
 * Closes the given RoomLatestDialog once ARouter reports arrival at the target page.
 */
package app.room.ui;

import club.dratenia.mgvoice.m_room.room.latest.RoomLatestDialog;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;

/**
 * 路由到达目标页面后关闭弹窗
 */
public final class DismissOnArrivalCallback extends NavCallback {
    public final RoomLatestDialog dialog;

    public DismissOnArrivalCallback(RoomLatestDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Only onArrival is overridden, so other navigation outcomes leave the dialog open.
     */
    @Override
    public void onArrival(Postcard postcard) {
        dialog.dismiss();
    }
}
