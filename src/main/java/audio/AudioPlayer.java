package audio;

/**
 * Audio playback's listener side: the player tells its Callback when a file ends by itself or is
 * stopped.
 */
public class AudioPlayer {

    public abstract static class Callback {
        public void onAudioFinished() {
        }

        public void onAudioStopped() {
        }
    }
}
