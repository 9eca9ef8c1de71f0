package app.room2;

import club.dratenia.mgvoice.m_room.room.widget.RoomMiniGamesBanner;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class EmptyListProvider implements Function0 {

    public EmptyListProvider() {
    }


    /**
     * Returns a new mutable empty list on every call, never a shared one.
     */
    @Override
    public final Object invoke() {

        int icon = RoomMiniGamesBanner.DEFAULT_TYPE;
        return new ArrayList();
    }
}
