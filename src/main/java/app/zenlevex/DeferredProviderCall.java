/*
 * Wraps a Kotlin no-argument function as a Runnable so it can be posted; each run() invokes it
 * once and discards the result.
 */
package app.zenlevex;



import kotlin.jvm.functions.Function0;

public final class DeferredProviderCall implements Runnable {

    public final Function0 provider;

    public DeferredProviderCall(Function0 provider) {
        this.provider = provider;
    }

    @Override
    public final void run(){
        this.provider.invoke();
    }
}
