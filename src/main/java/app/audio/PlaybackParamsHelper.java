/*
 * Sets audio fallback mode 2 on the given PlaybackParams and returns that same object.
 */
package app.audio;

import android.media.PlaybackParams;

public final class PlaybackParamsHelper {
	public static PlaybackParams withFallbackMode(PlaybackParams params){
		return params.setAudioFallbackMode(2);
	}
}
