/*
 * Lazily reads "room_id" from the password dialog's arguments. It returns an empty string when
 * there are no arguments or the key is absent, so callers always get a non-null String.
 */
package app.roomlock;

import android.os.BaseBundle;

import club.dratenia.mgvoice.core.arouter.interceptor.room_lock.RoomLockEnterPasswordDialog;

import kotlin.jvm.functions.Function0;

public final class RoomIdProvider implements Function0 {

    public final RoomLockEnterPasswordDialog dialog;

    public RoomIdProvider(RoomLockEnterPasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        String string;
        BaseBundle argBundle = this.dialog.getArguments();
        return (argBundle == null || (string = argBundle.getString("room_id")) == null) ? "" : string;
    }
}
