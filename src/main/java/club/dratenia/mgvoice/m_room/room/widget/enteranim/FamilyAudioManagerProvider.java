/*
 * Returns the system audio service as an AudioManager, or null when the service is not an
 * AudioManager; the family layout's volume code checks for that null.
 */
package club.dratenia.mgvoice.m_room.room.widget.enteranim;

import android.content.Context;
import android.media.AudioManager;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FamilyAudioManagerProvider extends Lambda<AudioManager> implements Function0<AudioManager> {

    public final Context context;

    public FamilyAudioManagerProvider(Context context) {
        super(0);

        this.context = context;
    }

    @Override
    public final AudioManager invoke() {
        // "audio" is the value of Context.AUDIO_SERVICE.
        Object systemService = this.context.getSystemService("audio");
        AudioManager audioManager = null;

        if (systemService instanceof AudioManager) {
            audioManager = (AudioManager) systemService;
        }

        return audioManager;
    }

}
