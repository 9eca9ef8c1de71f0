package norsavel.events;

import analytics.AnalyticsService;
import factories.InstanceFactory;
import factories.NullChecks;
import network.ServiceFactory;
import protoconverter.ProtoBodyConverterFactory;
import providers.InstanceProvider;

@SuppressWarnings("unchecked")
public final class AnalyticsServiceProvider implements InstanceFactory {
    public final InstanceProvider<ServiceFactory> componentProvider;

    public AnalyticsServiceProvider(InstanceProvider<ServiceFactory> componentProvider) {
        this.componentProvider = componentProvider;
    }

    @Override
    public final Object get() {
        ServiceFactory component = componentProvider.get();
        AnalyticsService service =
            component.createService(
                component.clientConfig,
                "https://api.norsavel.com",
                AnalyticsService.class,
                new ProtoBodyConverterFactory());
        // Fails here rather than handing a null service to callers.
        NullChecks.checkNotNull(
            "Cannot return null from a non-@Nullable @Provides method",
            service);
        return service;
    }
}
