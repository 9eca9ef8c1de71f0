/*
 * Holds the socket client through which a message dispatcher reaches the room service.
 */
package room.message;

public final class RoomServiceHolder {
    public final RoomSocketClient owner;

    public RoomServiceHolder(RoomSocketClient owner) {
        this.owner = owner;
    }
}
