/*
 * Callback that prints the stack trace of the Throwable it receives and returns Unit.
 */
package app.billing2;

public final class PrintStackTraceHandler implements kotlin.jvm.functions.Function1 {




    @Override
    public final Object invoke(Object message) {
        ((Throwable) message).printStackTrace();
        return kotlin.Unit.INSTANCE;
    }
}
