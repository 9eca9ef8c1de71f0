/*
 * Creates the analytics network service from the shared ServiceFactory, using the factory's own
 * client config, the fixed API base URL and a protobuf body converter.
 */
package norsavel.events;

import analytics.AnalyticsService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import network.ServiceFactory;
import protoconverter.ProtoBodyConverterFactory;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class AnalyticsServiceProvider implements Factory {
    public final Provider<ServiceFactory> componentProvider;

    public AnalyticsServiceProvider(Provider<ServiceFactory> componentProvider) {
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
        // Dagger's check turns a null service into a NullPointerException carrying this message,
        // so injectors never receive null.
        Preconditions.checkNotNull(
            service,
            "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}
