package norsavel.events;

import factories.InstanceFactory;
import factories.NullChecks;
import network.ServiceFactory;
import protoconverter.ProtoBodyConverterFactory;
import providers.InstanceProvider;

@SuppressWarnings("unchecked")
public final class NorsaVelApiProvider implements InstanceFactory {
    public final InstanceProvider<ServiceFactory> componentProvider;

    public NorsaVelApiProvider(InstanceProvider<ServiceFactory> componentProvider) {
        this.componentProvider = componentProvider;
    }

    @Override
    public final Object get() {
        ServiceFactory component = componentProvider.get();
        Object apiService =
            component.createService(
                component.apiConfig,
                "https://api.norsavel.com",
                NorsaVelApi.class,
                new ProtoBodyConverterFactory());
        NullChecks.checkNotNull(
            "Cannot return null from a non-@Nullable @Provides method",
            apiService);
        return (NorsaVelApi) apiService;
    }
}
