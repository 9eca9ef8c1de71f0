package app.room.message;

/** Error callback that ignores the error. */
public final class IgnoreErrorHandler implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object obj) {
        // The cast still rejects a non-Throwable argument.
        Throwable it = (Throwable) obj;
        return kotlin.Unit.INSTANCE;
    }
}
