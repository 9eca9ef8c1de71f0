/*
 * Passes each item an RxJava source emits straight to a Kotlin function and discards the
 * function's result.
 */
package club.dratenia.mgvoice.m_room.room.settings;

import kotlin.jvm.functions.Function1;
import io.reactivex.functions.Consumer;

// Shared consumer; the type tells which caller's callback it wraps.
public final class ConsumerDispatcher implements Consumer {

    public final int type;

    /**
     * Invoked once per accepted item; an unchecked exception it throws propagates out of accept.
     */
    public final Function1 callback;

    public ConsumerDispatcher(Function1 callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void accept(Object p) {
        // Types 0, 1 and every other value make the same call, so type has no effect on what the
        // callback receives.
        switch (this.type) {
            case 0:
                this.callback.invoke(p);
                return;
            case 1:
                this.callback.invoke(p);
                return;
            default:
                this.callback.invoke(p);
                return;
        }
    }
}
