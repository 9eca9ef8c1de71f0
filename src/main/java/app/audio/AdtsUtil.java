/*
 * Writes and reads a compact frame header. writeAdtsHeader fills a 7-byte header around a 24-bit
 * length. parseAdtsHeader reads a header back into sample rate, frame length and a count looked up
 * in SAMPLING_RATES.
 */
package app.audio;

import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.util.ParsableByteArray;

public final class AdtsUtil {
	public static final int[] SAMPLING_RATES;

	public static final class AdtsFrameInfo {

		public final int sampleRate;
		public final int frameLength;
		public final int channelCount;

		public AdtsFrameInfo(int sampleRate, int frameLength, int channelCount) {
			this.sampleRate = sampleRate;
			this.frameLength = frameLength;
			this.channelCount = channelCount;
		}

	}

	static {
		int[] data = {};
		SAMPLING_RATES = data;
	}

	public static void writeAdtsHeader(int i, ParsableByteArray writer) {
		// Bytes 4 to 6 hold the low 24 bits of i big-endian, e.g. 0x012345 becomes 01 23 45;
		// higher bits are dropped.
		writer.reset(7);
		byte[] header = writer.getData();
		header[0] = (byte)-84;
		header[1] = (byte)64;
		header[2] = (byte)255;
		header[3] = (byte)255;
		header[4] = (byte)(i >> 16 & 255);
		header[5] = (byte)(i >> 8 & 255);
		header[6] = (byte)(i & 255);
	}

	public static AdtsFrameInfo parseAdtsHeader(ParsableBitArray reader) {
		int syncWord = reader.readBits(16);
		int frame = reader.readBits(16);
		int headerSize;
		// A 16-bit length of 65535 escapes to a 24-bit length and a 7-byte header. A header from
		// writeAdtsHeader reads 44096 for bytes 0-1 and 65535 for bytes 2-3, so frameLength comes
		// out as i plus 7.
		if (frame == 65535) {
			frame = reader.readBits(24);
			headerSize = 7;
		} else {
			headerSize = 4;
		}
		int frameLength = frame + headerSize;
		if (syncWord == 44097) {
			frameLength += 2;
		}
		// A 2-bit value of 3 starts a run of 2-bit fields, each followed by a continuation bit.
		if (reader.readBits(2) == 3) {
			do {
				reader.readBits(2);
			} while (reader.readBit());
		}
		int bits = reader.readBits(10);
		if (reader.readBit() && reader.readBits(3) > 0) {
			reader.skipBits(2);
		}
		int sampleRate;
		if (reader.readBit()) {
			sampleRate = 48000;
		} else {
			sampleRate = 44100;
		}
		int index = reader.readBits(4);
		int count;
		// The count is looked up only for 44100 with index 13 or 48000 with index below 14; every
		// other combination gives 0.
		if (sampleRate == 44100 && index == 13) {
			count = AdtsUtil.SAMPLING_RATES[index];
		} else if (sampleRate == 48000 && index < 14) {
			count = AdtsUtil.SAMPLING_RATES[index];
			// The 10-bit field modulo 5 picks which indices get one added; e.g. a field of 7 gives
			// remainder 2, so index 8 or 11 gets one more.
			switch (bits % 5) {
				case 1:
				case 3:
					if (index == 3 || index == 8) {
						count++;
					}
					break;
				case 2:
					if (index == 8 || index == 11) {
						count++;
					}
					break;
				case 4:
					if (index == 3 || index == 8 || index == 11) {
						count++;
					}
					break;
				default:
					break;
			}
		} else {
			count = 0;
		}
		return new AdtsUtil.AdtsFrameInfo(sampleRate, frameLength, count);
	}
}
