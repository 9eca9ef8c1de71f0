package app.audio.capture;

/**
 * Lightweight queue message carrying PCM data.
 * Samples are copied on creation to prevent overwrites in reused buffer.
 */
public final class PcmChunk {
    public final short[] samples;
    public final int length;

    public PcmChunk(short[] samples, int length) {
        // Copies the whole buffer, not just the first length samples.
        this.samples = samples.clone();
        this.length = length;
    }
}
