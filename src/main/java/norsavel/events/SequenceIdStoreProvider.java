package norsavel.events;

import android.content.SharedPreferences;

import factories.InstanceFactory;
import metrics.SequenceIdStore;
import providers.InstanceProvider;

@SuppressWarnings("unchecked")
public final class SequenceIdStoreProvider implements InstanceFactory {
    public final InstanceProvider<SharedPreferences> preferencesProvider;

    public SequenceIdStoreProvider(InstanceProvider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public final Object get() {
        SharedPreferences preferences = preferencesProvider.get();
        SequenceIdStore store = new SequenceIdStore(preferences);
        // Restores the saved maximum. With nothing stored yet, it starts at 0.
        store.maxSequenceId = preferences.getLong("sequence_id_max", 0);
        return store;
    }
}
