/*
 * Parses an AAC audio-specific config from a bit reader into AacConfig's sample rate, channel
 * count and codecs string. parseAacConfig reads the object type and sampling rate, then follows an
 * extension branch for types 5 and 29. When the full config is requested, it validates the type
 * and steps past the remaining fields. Finally it maps the channel configuration through
 * CHANNEL_TABLE. Every read advances the one shared reader, so the bitstream layout fixes the
 * order of reads.
 */
package app.audio;

import com.google.android.exoplayer2.util.ParsableBitArray;

import com.google.android.exoplayer2.ParserException;

public final class AacUtil {
  /**
   * Indexed by the 4-bit sampling-rate index; with 13 entries, only indices 0 to 12 are valid,
   * e.g. index 3 gives 48000.
   */
  public static final int[] SAMPLING_RATE_TABLE;
  /**
   * Maps the 4-bit channel configuration to a channel count, with -1 marking values parseAacConfig
   * rejects; e.g. 7 gives 8, while 8 gives -1.
   */
  public static final int[] CHANNEL_TABLE;

  public static final class AacConfig {

    public final int sampleRate;
    public final int channelCount;
    public final String codecs;

    public AacConfig(int sampleRate, int channelCount, String codecs) {
      this.sampleRate = sampleRate;
      this.channelCount = channelCount;
      this.codecs = codecs;
    }
  }

  static {
    int[] st = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};
    SAMPLING_RATE_TABLE = st;
    int[] ct = {0, 1, 2, 3, 4, 5, 6, 8, -1, -1, -1, 7, 8, -1, 8, -1};
    CHANNEL_TABLE = ct;
  }

  /**
   * Maps an object type to another int code; e.g. 5 gives 11, 42 gives 16, and any type not listed
   * gives 0.
   */
  public static int mapFormatType(int type) {
    if (type == 2) {
      return 10;
    } else if (type == 5) {
      return 11;
    } else if (type == 29) {
      return 12;
    } else if (type == 42) {
      return 16;
    } else if (type == 22) {
      return 1073741824;
    } else if (type == 23) {
      return 15;
    } else {
      return 0;
    }
  }

  public static int readSamplingRate(ParsableBitArray bitReader) throws ParserException {
    // Index 15 means the rate follows explicitly in the next 24 bits; indices 13 and 14 fall
    // through to the ParserException.
    int sampleRateIndex = bitReader.readBits(4);
    if (sampleRateIndex == 15) {
      return bitReader.readBits(24);
    }
    else if (sampleRateIndex < 13) {
      return SAMPLING_RATE_TABLE[sampleRateIndex];
    }
    throw new ParserException();
  }

  public static AacConfig parseAacConfig(ParsableBitArray programConfigElement, boolean readFullConfig)
    throws ParserException {
    // A 5-bit value of 31 escapes to 32 plus the next 6 bits, so a 6-bit value of 10 yields type
    // 42.
    int type = programConfigElement.readBits(5);
    if (type == 31) {
      type = 32 + programConfigElement.readBits(6);
    }
    int sampleRate = readSamplingRate(programConfigElement);
    int channelConfiguration = programConfigElement.readBits(4);
    // Built from the first object type before any extension handling, so a type-5 stream keeps "5"
    // here even after type is replaced below.
    String codecs = TaggedStringBuilder
      .buildTaggedString(19, type, "");
    // For types 5 and 29, a second sampling rate replaces the first and the underlying object type
    // is read; a new channel configuration follows only when that type is 22.
    if (type == 5 || type == 29) {
      sampleRate = readSamplingRate(programConfigElement);
      type = programConfigElement.readBits(5);
      if (type == 31) {
        type = 32 + programConfigElement.readBits(6);
      }
      if (type == 22) {
        channelConfiguration = programConfigElement.readBits(4);
      }
    }
    if (readFullConfig) {
      // Only types 1, 2, 3, 4, 6, 7, 17 and 19 to 23 pass; anything else throws with the type in
      // the message.
      if (type != 1
        && type != 2
        && type != 3
        && type != 4
        && type != 6
        && type != 7
        && type != 17) {
        switch (type) {
          case 19:
          case 20:
          case 21:
          case 22:
          case 23:
            break;
          default:
            StringBuilder sb = new StringBuilder(42);
            sb.append("Unsupported audio object type: ");
            sb.append(type);
            throw new ParserException(sb.toString());
        }
      }
      // The first bit is read and dropped; when the second bit is set, the 14 bits after it are
      // skipped.
      programConfigElement.readBit();
      if (programConfigElement.readBit()) {
        programConfigElement.skipBits(14);
      }
      boolean extensionFlag = programConfigElement.readBit();
      // Zero is refused here, yet without readFullConfig it reaches the table lookup and gives 0
      // channels.
      if (channelConfiguration == 0) {
        throw new UnsupportedOperationException();
      }
      if (type == 6 || type == 20) {
        programConfigElement.skipBits(3);
      }
      if (extensionFlag) {
        if (type == 22) {
          programConfigElement.skipBits(16);
        }
        if (type == 17
          || type == 19
          || type == 20
          || type == 23) {
          programConfigElement.skipBits(3);
        }
        programConfigElement.skipBits(1);
      }
      // Types 17 and 19 to 23 carry a 2-bit epConfig, and values 2 and 3 are rejected.
      switch (type) {
        case 17:
        case 19:
        case 20:
        case 21:
        case 22:
        case 23:
        {
          int epConfig = programConfigElement.readBits(2);
          if (epConfig == 2 || epConfig == 3) {
            StringBuilder sb = new StringBuilder(33);
            sb.append("Unsupported epConfig: ");
            sb.append(epConfig);
            throw new ParserException(sb.toString());
          }
          break;
        }
        default:
          break;
      }
    }
    // The channel configuration is 4 bits wide, so the index always stays within the 16-entry
    // table.
    int channelCount = CHANNEL_TABLE[channelConfiguration];
    if (channelCount != -1) {
      return new AacConfig(sampleRate, channelCount, codecs);
    }
    throw new ParserException();
  }
}
