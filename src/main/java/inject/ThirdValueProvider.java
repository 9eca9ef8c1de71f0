package inject;

import stream.Flow;

import di.Preconditions;
import di.Provider;

import lazy.Lazy;

public final class ThirdValueProvider implements Provider {
    public final ModuleDependencies holder;

    public ThirdValueProvider(ModuleDependencies moduleDependencies) {
        this.holder = moduleDependencies;
    }

    @Override
    public final Object get() {
        Lazy<Flow> lazy = this.holder.lazyFlows;
        Preconditions.a("Cannot return null from a non-@Nullable @Provides method", lazy);
        return lazy;
    }
}
