/*
 * Creates a SequenceIdStore over the injected preferences and seeds its maxSequenceId from the
 * persisted value.
 */
package norsavel.events;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import metrics.SequenceIdStore;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SequenceIdStoreProvider implements Factory {
    public final Provider<SharedPreferences> preferencesProvider;

    public SequenceIdStoreProvider(Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public final Object get() {
        SharedPreferences preferences = preferencesProvider.get();
        SequenceIdStore store = new SequenceIdStore(preferences);
        // Reads "sequence_id_max" after construction; when the key has never been written, the
        // store starts from 0.
        store.maxSequenceId = preferences.getLong("sequence_id_max", 0);
        return store;
    }
}
