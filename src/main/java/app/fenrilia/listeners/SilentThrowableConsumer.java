/*
 * RxJava Consumer that takes a Throwable and drops it, doing nothing with it.
 */
package app.fenrilia.listeners;

import kotlin.Unit;

import io.reactivex.functions.Consumer;

public final class SilentThrowableConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        Unit unit = Unit.INSTANCE;
    }
}
