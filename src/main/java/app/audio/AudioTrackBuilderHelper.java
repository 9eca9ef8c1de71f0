/*
 * Sets transfer mode 1 on an AudioTrack.Builder and returns that same builder.
 */
package app.audio;

import android.media.AudioTrack;

public final class AudioTrackBuilderHelper {
  public static AudioTrack.Builder applyTransferMode(AudioTrack.Builder builder){
    return builder.setTransferMode(1);
  }
}
