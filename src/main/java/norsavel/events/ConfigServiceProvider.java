/*
 * Creates the config network service from the ServiceFactory, converting bodies with the factory's
 * Gson instance. It fails fast when that Gson is absent.
 */
package norsavel.events;

import com.google.gson.Gson;
import com.snapchat.kit.sdk.core.config.ConfigService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import gsonconverter.GsonBodyConverterFactory;
import network.ClientConfig;
import network.ServiceFactory;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ConfigServiceProvider implements Factory {
    public final Provider<ServiceFactory> componentProvider;

    public ConfigServiceProvider(Provider<ServiceFactory> componentProvider) {
        this.componentProvider = componentProvider;
    }

    @Override
    public final Object get() {
        ServiceFactory component = componentProvider.get();
        // Both values are read from the component once, so the null check and the converter
        // factory see the same Gson instance.
        final ClientConfig config = component.clientConfig;
        final Gson gson = component.gson;
        if (gson != null) {
            ConfigService service =
                component.createService(
                    config,
                    "https://api.norsavel.com",
                    ConfigService.class,
                    new GsonBodyConverterFactory(gson));
            Preconditions.checkNotNull(
                service,
                "Cannot return null from a non-@Nullable @Provides method");
            return service;
        } else {
            // A missing Gson is reported as a NullPointerException before any service is created,
            // instead of passing null into the converter factory.
            throw new NullPointerException("gson == null");
        }
    }
}
