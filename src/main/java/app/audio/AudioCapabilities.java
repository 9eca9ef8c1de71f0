/*
 * Value object for a set of supported encodings and a maximum channel count. The constructor
 * copies and sorts the array, so equality and hashing ignore input order; e.g. {6, 2} and {2, 6}
 * compare equal.
 */
package app.audio;

import app.gift.panel2.StringLengthUtil;

import java.util.Arrays;

public final class AudioCapabilities {
	public static final AudioCapabilities SURROUND_CAPABLE = new AudioCapabilities(new int[]{2, 5, 6}, 8);
	public static final AudioCapabilities STEREO_ONLY = new AudioCapabilities(new int[]{2}, 8);

	public final int maxChannelCount;
	public final int[] supportedEncodings;

	public AudioCapabilities(int[] encodings, int maxChannels) {
		// A null array becomes an empty one, so later Arrays calls never see null; copying before
		// sorting leaves the caller's array unchanged.
		if (encodings != null) {
			this.supportedEncodings = Arrays.copyOf(encodings, encodings.length);
			Arrays.sort(this.supportedEncodings);
		} else {
			this.supportedEncodings = new int[0];
		}
		this.maxChannelCount = maxChannels;
	}


	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof AudioCapabilities)) {
			return false;
		}
		AudioCapabilities other = (AudioCapabilities) obj;
		return Arrays.equals(this.supportedEncodings, other.supportedEncodings) && this.maxChannelCount == other.maxChannelCount;
	}

	@Override
	public final int hashCode() {
		// Combines the same two fields that equals compares, so equal objects hash alike.
		return this.maxChannelCount + (Arrays.hashCode(this.supportedEncodings) * 31);
	}

	@Override
	public final String toString() {
		String arrays = Arrays.toString(this.supportedEncodings);
		StringBuilder sb = new StringBuilder(StringLengthUtil.addStringLength(67, arrays));
		sb.append("AudioCapabilities[maxChannelCount=");
		sb.append(this.maxChannelCount);
		sb.append(", supportedEncodings=");
		return sb.append(arrays).append("]").toString();
	}
}
