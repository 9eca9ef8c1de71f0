/*
 * Returns the key-value store registered under the room guide name each time it is invoked.
 */
package app.room.minigame;

import kotlin.jvm.functions.Function0;
import storage.KeyValueStore;

public final class RoomGuideSupplier implements Function0<KeyValueStore> {
    @Override
    public final KeyValueStore invoke() {
        return KeyValueStore.getInstance("__room_guide__");
    }
}
