/*
 * Rx consumer that forwards each emitted value to the callback it was built with, choosing the
 * callback's type by kind.
 */
package app.volume;

import app.imagepicker.ClipErrorCallback;

import kotlin.jvm.functions.Function1;

public final class CallbackDispatcher implements io.reactivex.functions.Consumer {
    public final int kind;
    public final Function1 callback;

    public CallbackDispatcher(final Function1 callback, final int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void accept(Object o) {
        // Kind 0 needs a DeleteMusicCallback and any other kind a ClipErrorCallback; a mismatched
        // callback fails the cast.
        switch (this.kind) {
            case 0:
                ((DeleteMusicCallback) this.callback).invoke(o);
                return;
            default:
                ((ClipErrorCallback) this.callback).invoke(o);
                return;
        }
    }
}
