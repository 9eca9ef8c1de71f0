/*
 * Reads the LuckyBag parcelable stored under "lucky_bag" in a Bundle, or null if it is absent.
 */
package app.redpacket;

import android.os.Bundle;

import club.dratenia.mgvoice.m_room.model.LuckyBag;

public final class LuckyBagArgs {
    public static Object getLuckyBag(Bundle bundle) {
        return bundle.getParcelable("lucky_bag", LuckyBag.class);
    }
}
