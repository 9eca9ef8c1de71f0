/*
 * Callback contract for room wheel progress, lifecycle changes, participant replacement and
 * completion, which implementers receive as events.
 */
package app.room.listener;

import app.wheel2.WheelParticipant;

public interface RoomCallback {

    void onProgressUpdate(WheelParticipant mWheelParticipant, long l);

    void onStart();

    void onDismiss2();

    void onReset();

    void onPause();

    void onResume();

    void onReplace(WheelParticipant mWheelParticipant, WheelParticipant mWheelParticipant2);

    void onComplete();
}
