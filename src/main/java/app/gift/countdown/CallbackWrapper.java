package app.gift.countdown;

/**
 * Wraps a callback and returns Unit after running it
 */
public final class CallbackWrapper implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 action;

    public CallbackWrapper(kotlin.jvm.functions.Function0 action) {
        this.action = action;
    }

    @Override
    public Object invoke() {
        // The wrapped callback's own result is discarded.
        action.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
