/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer, so each emitted item is handed to
 * the function and its return value is dropped.
 */
package club.dratenia.mgvoice.m_room.room.settings;

import kotlin.jvm.functions.Function1;
import io.reactivex.functions.Consumer;

// Shared consumer; the type tells which caller's callback it wraps.
public final class CallbackConsumerDispatcher implements Consumer {

    public final int type;

    public final Function1 callback;

    public CallbackConsumerDispatcher(Function1 callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void accept(Object p) {
        // Both branches make the same call, so any type value ends with the callback receiving the
        // item unchanged.
        switch (this.type) {
            case 0:
                this.callback.invoke(p);
                return;
            default:
                this.callback.invoke(p);
                return;
        }
    }
}
