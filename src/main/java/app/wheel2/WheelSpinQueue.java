/*
 * Queues participants in spin order and turns each one into the dial angle that lands on it.
 * peekAngle reads the head of the queue and pollAngle removes it, and both record that participant
 * as current.
 */
package app.wheel2;

import java.util.LinkedList;

public final class WheelSpinQueue implements WheelSpinner<WheelParticipant> {
    public WheelParticipant current;
    /**
     * Must be assigned before any method runs, because nothing in this class creates the list.
     */
    public LinkedList<WheelParticipant> items;

    public final WheelParticipant getCurrent() {
        return current;
    }

    @Override
    public final float peekAngle() {
        LinkedList<WheelParticipant> queue = items;
        // An empty queue gives 0 and leaves current unchanged.
        if (queue.size() <= 0) return 0f;
        WheelParticipant participant = queue.peek();
        if (participant != null) {
            current = participant;
            // turns the dial to the middle of the participant's sector, plus two full turns
            return 360 - participant.angleStart % 360 - (participant.angleEnd - participant.angleStart) / 2f + 360 * 2;
        }
        return 0f;
    }

    @Override
    public final float pollAngle() {
        LinkedList<WheelParticipant> queue = items;
        if (queue.size() <= 0) return 0f;
        WheelParticipant participant = queue.poll();
        if (participant != null) {
            current = participant;
            // For example, a sector from 90 to 150 gives 360 - 90 - 30 + 720 = 960 degrees.
            return 360 - participant.angleStart % 360 - (participant.angleEnd - participant.angleStart) / 2f + 360 * 2;
        }
        return 0f;
    }

    @Override
    public final void reset() {
        items.clear();
        current = null;
    }
}
