package club.dratenia.mgvoice.m_room.room.settings;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

// Swallows the error without doing anything.
public final class ErrorIgnoreFunction implements Function1 {

    @Override
    public final Object invoke(Object reason) {
        // The reason is discarded and the shared unit value is returned.
        return Unit.INSTANCE;
    }
}
