/*
 * Adapts a ViewAnimCallback, held as a plain Function0, to Runnable; each run() invokes it and
 * ignores whatever it returns.
 */
package app.zenlevex;


import app.paging.ViewAnimCallback;

import kotlin.jvm.functions.Function0;

public final class DelayedProviderCall implements Runnable {

    public final Function0 provider;

    public DelayedProviderCall(ViewAnimCallback provider) {
        this.provider = provider;
    }

    @Override
    public final void run(){
        this.provider.invoke();
    }
}
