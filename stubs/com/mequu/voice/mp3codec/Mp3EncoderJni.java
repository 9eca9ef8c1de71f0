// Stand-in for the native MP3 encoder, not served here: it hands on to jump3r, the served pure-Java
// port of LAME, one encoder a handle. The handle is dropped once flushed, as the recorder then
// forgets it and makes a new one for its next recording.
package com.mequu.voice.mp3codec;

import de.sciss.jump3r.mp3.BitStream;
import de.sciss.jump3r.mp3.GainAnalysis;
import de.sciss.jump3r.mp3.ID3Tag;
import de.sciss.jump3r.mp3.Lame;
import de.sciss.jump3r.mp3.LameGlobalFlags;
import de.sciss.jump3r.mp3.MPEGMode;
import de.sciss.jump3r.mp3.Presets;
import de.sciss.jump3r.mp3.Quantize;
import de.sciss.jump3r.mp3.QuantizePVT;
import de.sciss.jump3r.mp3.Reservoir;
import de.sciss.jump3r.mp3.Takehiro;
import de.sciss.jump3r.mp3.VBRTag;
import de.sciss.jump3r.mp3.Version;
import de.sciss.jump3r.mpg.MPGLib;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class Mp3EncoderJni {
    private static final Map<Long, Mp3EncoderJni> ENCODERS = new ConcurrentHashMap<>();
    private static final AtomicLong LAST_HANDLE = new AtomicLong();

    private final Lame lame = new Lame();
    private final ID3Tag id3 = new ID3Tag();
    private LameGlobalFlags flags;

    // Joins LAME's modules as jump3r's own encoder does (its javax.sound front isn't on Android).
    private Mp3EncoderJni() {
        GainAnalysis gain = new GainAnalysis();
        BitStream bitStream = new BitStream();
        Presets presets = new Presets();
        QuantizePVT quantizePvt = new QuantizePVT();
        Quantize quantize = new Quantize();
        VBRTag vbrTag = new VBRTag();
        Version version = new Version();
        Reservoir reservoir = new Reservoir();
        Takehiro takehiro = new Takehiro();
        MPGLib mpg = new MPGLib();
        lame.setModules(gain, bitStream, presets, quantizePvt, quantize, vbrTag, version, id3, mpg);
        bitStream.setModules(gain, mpg, version, vbrTag);
        id3.setModules(bitStream, version);
        presets.setModules(lame);
        quantize.setModules(bitStream, reservoir, quantizePvt, takehiro);
        quantizePvt.setModules(takehiro, reservoir, lame.enc.psy);
        reservoir.setModules(bitStream);
        takehiro.setModules(quantizePvt);
        vbrTag.setModules(lame, bitStream, version);
    }

    public static long createMp3Encoder() {
        long handle = LAST_HANDLE.incrementAndGet();
        ENCODERS.put(handle, new Mp3EncoderJni());
        return handle;
    }

    // mode is LAME's: 0 stereo, 1 joint stereo, 2 dual channel, 3 mono
    public static void initMp3Encoder(long handle, int numChannels, int inSampleRate, int outSampleRate, int bitRate, int mode, int quality) {
        Mp3EncoderJni encoder = ENCODERS.get(handle);
        LameGlobalFlags flags = encoder.lame.lame_init();
        flags.num_channels = numChannels;
        flags.in_samplerate = inSampleRate;
        flags.out_samplerate = outSampleRate;
        flags.brate = bitRate;
        flags.mode = MPEGMode.values()[mode];
        flags.quality = quality;
        encoder.id3.id3tag_init(flags);
        flags.write_id3tag_automatic = false;
        encoder.lame.lame_init_params(flags);
        encoder.flags = flags;
    }

    // Returns the MP3 bytes written to mp3buf, or LAME's negative error code
    public static int encodePcmToMp3(long handle, short[] left, short[] right, int samples, byte[] mp3buf) {
        Mp3EncoderJni encoder = ENCODERS.get(handle);
        int[] leftSamples = new int[samples];
        int[] rightSamples = new int[samples];
        // LAME's int input carries a 16-bit sample in its top half
        for (int i = 0; i < samples; i++) {
            leftSamples[i] = left[i] << 16;
            rightSamples[i] = right[i] << 16;
        }
        return encoder.lame.lame_encode_buffer_int(encoder.flags, leftSamples, rightSamples, samples, mp3buf, 0, mp3buf.length);
    }

    public static int encodeFlush(long handle, byte[] mp3buf) {
        Mp3EncoderJni encoder = ENCODERS.remove(handle);
        return encoder.lame.lame_encode_flush(encoder.flags, mp3buf, 0, mp3buf.length);
    }
}
