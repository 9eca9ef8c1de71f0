package club.dratenia.mgvoice.m_room.room.settings;

import functions.Invokable;
import lang.UnitValue;

// Swallows the error without doing anything.
public final class ErrorIgnoreFunction implements Invokable {

    @Override
    public final Object invoke(Object reason) {
        // The reason is discarded and the shared unit value is returned.
        return UnitValue.INSTANCE;
    }
}
