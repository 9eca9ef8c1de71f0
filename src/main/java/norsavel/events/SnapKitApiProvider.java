/*
 * Supplies the SnapKitApi service to Dagger. Each get() takes a ServiceFactory from the provider,
 * asks it to create SnapKitApi with the factory's apiConfig, a fixed base address and a protobuf
 * body converter, and rejects a null result.
 */
package norsavel.events;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import network.ServiceFactory;
import protoconverter.ProtoBodyConverterFactory;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SnapKitApiProvider implements Factory {
    public final Provider<ServiceFactory> componentProvider;

    public SnapKitApiProvider(Provider<ServiceFactory> componentProvider) {
        this.componentProvider = componentProvider;
    }

    @Override
    public final Object get() {
        ServiceFactory component = componentProvider.get();
        // Each get() creates a new converter factory and asks for a new service, because nothing
        // here caches the result.
        Object apiService =
            component.createService(
                component.apiConfig,
                "https://api.norsavel.com",
                SnapKitApi.class,
                new ProtoBodyConverterFactory());
        // A null service throws NullPointerException with this message rather than being returned.
        Preconditions.checkNotNull(
            apiService,
            "Cannot return null from a non-@Nullable @Provides method");
        return (SnapKitApi) apiService;
    }
}
