/*
 * Reads the "RoomMicBean" parcelable with the typed lookup that needs API 33 or later.
 */
package app.room.mic;

import android.os.Bundle;

import club.dratenia.mgvoice.m_room.model.RoomMicBean;

public final class RoomMicBundleKt {
    public static Object getRoomMic(Bundle bundle) {
        return bundle.getParcelable("RoomMicBean", RoomMicBean.class);
    }
}
