/*
 * Lazily builds and caches AudioAttributes with content type 0, flags 0 and usage 1. On API 29 and
 * above it also adds capture policy 1 through AudioAttributesHelper. equals treats any two
 * instances of this exact class as equal, and the constant hashCode agrees with that.
 */
package app.audio;

import android.media.AudioAttributes;

import android.os.Build;

public final class AudioAttributesHolder {
	public static final AudioAttributesHolder DEFAULT = new AudioAttributesHolder(0);
	public AudioAttributes audioAttributes;

	public AudioAttributesHolder() {}

	public final AudioAttributes getAudioAttributes() {
		if (this.audioAttributes == null) {
			AudioAttributes.Builder builder = new AudioAttributes.Builder()
				.setContentType(0)
				.setFlags(0)
				.setUsage(1);
			if (Build.VERSION.SDK_INT >= 29) {
				AudioAttributesHelper
					.allowAllCapture(builder);
			}
			this.audioAttributes = builder.build();
		}
    return this.audioAttributes;
  }

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj != null && (AudioAttributesHolder.class == obj.getClass())) {
			return true;
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return 15699889;
	}

	public AudioAttributesHolder(int i) {}
}
