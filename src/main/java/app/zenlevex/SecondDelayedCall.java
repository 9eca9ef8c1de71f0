/*
 * Runnable that calls invoke() on the stored Kotlin function each time it runs, discarding any
 * result.
 */
package app.zenlevex;


import kotlin.jvm.functions.Function0;

public final class SecondDelayedCall implements Runnable {

    public final Function0 provider;

    public SecondDelayedCall(Function0 provider) {
        this.provider = provider;
    }

    @Override
    public final void run(){
        this.provider.invoke();
    }
}
