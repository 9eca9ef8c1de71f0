/*
 * Dagger factory that returns the CoreService held by a ModuleDependencies instance. Each get()
 * call reads the field again, and a null value raises NullPointerException with the given message.
 */
package inject;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import core.CoreService;

public final class FirstValueProvider implements Factory {
    public final ModuleDependencies holder;

    public FirstValueProvider(ModuleDependencies moduleDependencies) {
        this.holder = moduleDependencies;
    }

    @Override
    public final Object get() {
        CoreService coreService = this.holder.coreService;
        Preconditions.checkNotNull(coreService, "Cannot return null from a non-@Nullable @Provides method");
        return coreService;
    }
}
