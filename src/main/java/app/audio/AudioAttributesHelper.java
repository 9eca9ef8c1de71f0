/*
 * Sets capture policy 1 on an AudioAttributes.Builder, a builder call that needs API 29.
 */
package app.audio;

import android.media.AudioAttributes;

public final class AudioAttributesHelper {
	public static void allowAllCapture(AudioAttributes.Builder builder){
		builder.setAllowedCapturePolicy(1);
	}
}
