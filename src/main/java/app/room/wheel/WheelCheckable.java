package app.room.wheel;

/**
 * Interface reporting whether the implementer is currently available.
 */
public interface WheelCheckable {
    boolean isAvailable();
}
