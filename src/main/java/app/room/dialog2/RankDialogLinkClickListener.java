/*
 * Click handler that treats the roomId field as a URI string, routes to it through ARouter and
 * then dismisses the rank dialog.
 */
package app.room.dialog2;

import android.net.Uri;
import android.view.View;

import club.dratenia.mgvoice.m_room.room.dialog.RankDialog;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Navigates to the given link and dismisses the rank dialog.
 */
public final class RankDialogLinkClickListener implements View.OnClickListener {
    public final String roomId;
    public final RankDialog dialog;

    public RankDialogLinkClickListener(String roomId, RankDialog dialog) {
        this.roomId = roomId;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ARouter navigator = ARouter.getInstance();
        // Uri.parse does not validate the string, so it reaches ARouter's route lookup as given.
        Uri uri = Uri.parse(roomId);
        navigator.getClass();
        ARouter.getInstance().build(uri).navigation();
        dialog.dismiss();
    }
}
