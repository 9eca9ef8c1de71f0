/*
 * Lazily supplies the key-value store instance named "_ovo_" on each call.
 */
package app.ovo.call;

import storage.KeyValueStore;

public final class OvoTagProvider implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return KeyValueStore.getInstance("_ovo_");
    }
}
