/*
 * Assembles a SnapViewEventStore from the injected preferences, API, serializer and client id.
 * Each get() builds a new store, pulling fresh values from every provider and factory.
 */
package norsavel.events;

import android.content.SharedPreferences;

import client.ClientIdFactory;
import dagger.internal.Factory;
import javax.inject.Provider;
import serialization.EventSerializer;
import serialization.EventSerializerFactory;

/**
 * rawtypes is suppressed because the constructor takes untyped Provider parameters and assigns
 * them to typed fields.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class SnapViewEventStoreProvider implements Factory {
    public final Provider<SharedPreferences> preferencesProvider;
    public final Provider<SnapKitApi> apiProvider;
    public final EventSerializerFactory serializerProvider;
    public final ClientIdFactory clientIdProvider;

    public SnapViewEventStoreProvider(
        Provider preferencesProvider,
        Provider apiProvider,
        EventSerializerFactory serializerProvider,
        ClientIdFactory clientIdProvider) {
        this.preferencesProvider = preferencesProvider;
        this.apiProvider = apiProvider;
        this.serializerProvider = serializerProvider;
        this.clientIdProvider = clientIdProvider;
    }

    @Override
    public final Object get() {
        SharedPreferences preferences = preferencesProvider.get();
        SnapKitApi api = apiProvider.get();
        // The serializer and client id are cast from the factories' results; a value of the wrong
        // type fails here with ClassCastException.
        EventSerializer serializer = (EventSerializer) serializerProvider.get();
        String clientId = (String) clientIdProvider.get();
        SnapViewEventStore store =
            new SnapViewEventStore(preferences, api, serializer, clientId);
        return store;
    }
}
