/*
 * When invoked, reads the RoomShareInfoBean stored under "share_content" in the dialog's
 * arguments. It returns null when the dialog has no arguments bundle, and getParcelable also gives
 * null when the key is missing.
 */
package app.share;

import android.os.Bundle;

import club.dratenia.mgvoice.core.model.RoomShareInfoBean;
import club.dratenia.mgvoice.m_room.room.share.ShareRoomDialog;

import kotlin.jvm.functions.Function0;

public final class ShareContentSupplier
    implements Function0 {

    public final ShareRoomDialog dialog;

    public ShareContentSupplier(ShareRoomDialog dialog) {
        super();

        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {

        Bundle arguments = dialog.getArguments();
        if (arguments != null) {
            return (RoomShareInfoBean) arguments.getParcelable("share_content");
        }
        return null;
    }
}
