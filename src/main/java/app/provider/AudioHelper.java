package app.provider;

import android.content.Context;
import android.media.AudioManager;

/**
 * The system audio service the voice manager sets the call volume through; null without a context.
 */
public final class AudioHelper {
    public final AudioManager audioManager;

    public AudioHelper(Context context) {
        this.audioManager = context == null ? null : (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }
}
