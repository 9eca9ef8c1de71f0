/*
 * Dagger factory that returns the lazy Flow wrapper from ModuleDependencies without unwrapping it.
 * A null wrapper makes get() throw NullPointerException with the given message.
 */
package inject;

import stream.Flow;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import dagger.Lazy;

public final class ThirdValueProvider implements Factory {
    public final ModuleDependencies holder;

    public ThirdValueProvider(ModuleDependencies moduleDependencies) {
        this.holder = moduleDependencies;
    }

    @Override
    public final Object get() {
        Lazy<Flow> lazy = this.holder.lazyFlows;
        Preconditions.checkNotNull(lazy, "Cannot return null from a non-@Nullable @Provides method");
        return lazy;
    }
}
