/*
 * Dagger factory that returns the lazy Event wrapper from ModuleDependencies itself, not its
 * value. A null wrapper makes get() throw NullPointerException with the given message.
 */
package inject;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import event.Event;

import dagger.Lazy;

public final class SecondValueProvider implements Factory {
    public final ModuleDependencies holder;

    public SecondValueProvider(ModuleDependencies moduleDependencies) {
        this.holder = moduleDependencies;
    }

    @Override
    public final Object get() {
        Lazy<Event> lazy = this.holder.lazyEvents;
        Preconditions.checkNotNull(lazy, "Cannot return null from a non-@Nullable @Provides method");
        return lazy;
    }
}
