/*
 * Reads the RedPacketOpenResultMessageBean parcelable stored under "result" in a Bundle, or null
 * if it is absent.
 */
package app.redpacket;

import android.os.Bundle;

import club.dratenia.mgvoice.m_room.model.RedPacketOpenResultMessageBean;

public final class RedPacketResultArgs {
    public static Object getRedPacketResult(Bundle bundle) {
        return bundle.getParcelable("result", RedPacketOpenResultMessageBean.class);
    }
}
