package inject;

import di.Preconditions;
import di.Provider;

import core.CoreService;

public final class FirstValueProvider implements Provider {
    public final ModuleDependencies holder;

    public FirstValueProvider(ModuleDependencies moduleDependencies) {
        this.holder = moduleDependencies;
    }

    @Override
    public final Object get() {
        CoreService coreService = this.holder.coreService;
        Preconditions.a("Cannot return null from a non-@Nullable @Provides method", coreService);
        return coreService;
    }
}
