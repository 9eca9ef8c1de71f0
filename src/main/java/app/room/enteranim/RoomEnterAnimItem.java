/*
 * Exposes an enter-animation entry's typed payload and its Mode.
 */
package app.room.enteranim;

import app.support.Mode;

public interface RoomEnterAnimItem<T> {
    T getData();

    Mode getRoomEnterAnimType();
}
