/*
 * Creates a fresh PlaybackParams with default values on every call.
 */
package app.audio;

import android.media.PlaybackParams;

public final class PlaybackParamsFactory {

  public static PlaybackParams createPlaybackParams() {
    return new PlaybackParams();
  }
}
