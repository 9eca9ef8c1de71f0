package app.gift.countdown;

/**
 * Wraps a callback and returns Unit after running it
 */
public final class CallbackWrapper implements ex.a_2 {
    public final ex.a_2 action;

    public CallbackWrapper(ex.a_2 action) {
        this.action = action;
    }

    @Override
    public Object invoke() {
        // The wrapped callback's own result is discarded.
        action.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
