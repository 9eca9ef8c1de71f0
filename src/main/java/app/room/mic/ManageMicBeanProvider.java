/*
 * Reads the mic bean passed in the dialog's arguments under "RoomMicBean". It uses the typed
 * getParcelable on API 33 and later and the untyped call on older versions. Missing arguments or a
 * missing entry produce a new empty bean, so the result is never null.
 */
package app.room.mic;

import android.os.Build;
import android.os.Bundle;

import club.dratenia.mgvoice.m_room.model.RoomMicBean;
import club.dratenia.mgvoice.m_room.room.mic.ManageMicDialog;

public final class ManageMicBeanProvider implements kotlin.jvm.functions.Function0<Object> {
    public final ManageMicDialog dialog;

    public ManageMicBeanProvider(ManageMicDialog manageMicDialog) {
        this.dialog = manageMicDialog;
    }

    @Override
    public final Object invoke() {
        RoomMicBean parcelable;
        // The typed getParcelable(String, Class) only exists from API 33 on.
        if (Build.VERSION.SDK_INT >= 33) {
            Bundle arguments = dialog.getArguments();
            if (arguments != null) {
                RoomMicBean roomMicBean = (RoomMicBean) RoomMicBundleKt.getRoomMic(arguments);
                if (roomMicBean != null) {
                    return roomMicBean;
                }
            }
            return new RoomMicBean();
        }
        Bundle arguments2 = dialog.getArguments();
        if (arguments2 != null && (parcelable = (RoomMicBean) arguments2.getParcelable("RoomMicBean")) != null) {
            return parcelable;
        }
        return new RoomMicBean();
    }
}
