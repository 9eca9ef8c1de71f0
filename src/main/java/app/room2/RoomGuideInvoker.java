/*
 * Supplies the KeyValueStore for the "__room_guide__" key, fetching it through getInstance on each
 * call.
 */
package app.room2;


import kotlin.jvm.functions.Function0;

import storage.KeyValueStore;

public final class RoomGuideInvoker implements Function0<KeyValueStore> {

    @Override
    public final KeyValueStore invoke() {
        String key = "__room_guide__";
        return KeyValueStore.getInstance(key);
    }
}
