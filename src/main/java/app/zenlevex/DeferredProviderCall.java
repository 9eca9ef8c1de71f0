package app.zenlevex;

import club.dratenia.mgvoice.ovo.gift.guide.OvoZenleVexAnimView;


import kotlin.jvm.functions.Function0;

public final class DeferredProviderCall implements Runnable {

    public final Function0 provider;

    public DeferredProviderCall(Function0 provider) {
        this.provider = provider;
    }

    /**
     * Lets the callback be posted as a Runnable. run() only invokes it.
     */
    @Override
    public final void run(){
        int state = OvoZenleVexAnimView.DEFAULT_STATE;
        this.provider.invoke();
    }
}
