// Stand-in for the native MP3 encoder, not served here: no native library, so no encoder handle
// is made (0) and callers skip encoding.
package com.mequu.voice.mp3codec;

public class Mp3EncoderJni {
    public static long createMp3Encoder() {
        return 0L;
    }

    public static void initMp3Encoder(long handle, int numChannels, int inSampleRate, int outSampleRate, int bitRate, int mode, int quality) {
    }

    public static int encodePcmToMp3(long handle, short[] left, short[] right, int samples, byte[] mp3buf) {
        return 0;
    }

    public static int encodeFlush(long handle, byte[] mp3buf) {
        return 0;
    }
}
