/*
 * Looks up the audio system service from the held context when invoked, returning null instead of
 * throwing when the service is missing.
 */
package app.gift4;

import android.content.Context;
import android.media.AudioManager;

import kotlin.jvm.functions.Function0;

public final class AudioManagerProvider
    implements Function0 {
  public final Context context;

  public AudioManagerProvider(Context context) {
    this.context = context;
  }

  @Override
  public final Object invoke() {
    Context $this$audioManager = context;


    Context $this$getSystemServiceTyped = $this$audioManager;

    // "audio" is the same key as Context.AUDIO_SERVICE.
    Object systemService = $this$getSystemServiceTyped.getSystemService("audio");



    AudioManager audioManager = null;

    // instanceof is false for null, so a missing service also yields null.
    if (systemService instanceof AudioManager) {
      audioManager = (AudioManager) ((AudioManager) systemService);
    }

    return audioManager;
  }
}
