/*
 * Supplies dial target angles from a queue and keeps track of the current participant.
 */
package app.wheel2;

public interface WheelSpinner<T> {

    float peekAngle();

    float pollAngle();

    WheelParticipant getCurrent();

    void reset();
}
