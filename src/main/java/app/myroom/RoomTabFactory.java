/*
 * Each call supplies a new, separate RoomInfoCache instance.
 */
package app.myroom;

import club.dratenia.mgvoice.m_room.tab.RoomInfoCache;

import kotlin.jvm.functions.Function0;

public final class RoomTabFactory implements Function0 {

    @Override
    public Object invoke() {
        return new RoomInfoCache();
    }
}
