/*
 * Lets a Kotlin no-argument function be scheduled as a Runnable; run() just invokes it and drops
 * the result.
 */
package app.zenlevex;


import kotlin.jvm.functions.Function0;

public final class ProviderCall implements Runnable {

    public final Function0 provider;

    public ProviderCall(Function0 provider) {
        this.provider = provider;
    }

    @Override
    public final void run() {
        this.provider.invoke();
    }
}
