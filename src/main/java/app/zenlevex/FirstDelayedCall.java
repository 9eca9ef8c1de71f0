/*
 * Runnable adapter for a Kotlin no-argument function; each run() calls invoke() and drops its
 * result.
 */
package app.zenlevex;

import kotlin.jvm.functions.Function0;

public final class FirstDelayedCall implements Runnable {

    public final Function0 provider;

    public FirstDelayedCall(Function0 provider) {
        this.provider = provider;
    }

    @Override
    public final void run(){
        this.provider.invoke();
    }
}
