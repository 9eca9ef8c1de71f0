/*
 * Returns the dialog's "room_id" string argument at call time. Unlike the rank path in
 * RoomIdSupplier, there is no empty-string fallback: a missing bundle or key yields null.
 */
package app.share;

import android.os.BaseBundle;

import club.dratenia.mgvoice.m_room.room.share.ShareRoomDialog;

import kotlin.jvm.functions.Function0;

public final class ShareRoomIdSupplier
    implements Function0 {

    public final ShareRoomDialog dialog;

    public ShareRoomIdSupplier(ShareRoomDialog dialog) {
        super();

        this.dialog = dialog;
    }



    @Override
    public final Object invoke() {

        BaseBundle arguments = dialog.getArguments();
        if (arguments != null) {
            return arguments.getString("room_id");
        }
        return null;
    }
}
