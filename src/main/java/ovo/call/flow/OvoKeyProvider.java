/*
 * Each call fetches the key-value store named "_ovo_" through getInstance.
 */
package ovo.call.flow;

import kotlin.jvm.functions.Function0;

import storage.KeyValueStore;

public final class OvoKeyProvider implements Function0 {
    @Override
    public final Object invoke() {
        return KeyValueStore.getInstance("_ovo_");
    }
}
