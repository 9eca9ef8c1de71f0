/*
 * Callback run when the voice playback it is tied to stops.
 */
package app.download;

public interface PlaybackStopListener {
    void stopPlay();
}
