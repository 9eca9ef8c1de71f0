/*
 * A Function0 with no effect that only returns Unit, for callers that need an empty callback.
 */
package app.room.message;

/** Callback that does nothing. */
public final class NoOpProvider implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
