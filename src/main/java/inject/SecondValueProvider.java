package inject;

import di.Preconditions;
import di.Provider;

import event.Event;

import lazy.Lazy;

public final class SecondValueProvider implements Provider {
    public final ModuleDependencies holder;

    public SecondValueProvider(ModuleDependencies moduleDependencies) {
        this.holder = moduleDependencies;
    }

    @Override
    public final Object get() {
        Lazy<Event> lazy = this.holder.lazyEvents;
        Preconditions.a("Cannot return null from a non-@Nullable @Provides method", lazy);
        return lazy;
    }
}
