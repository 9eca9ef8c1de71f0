package app.audio.encoder;

/**
 * The one native MP3 encoder handle shared by the recorder (which creates it) and the encoder
 * thread (which encodes with it and releases it when a recording ends). 0 means none.
 */
public final class Mp3EncoderHolder {
    private static final Mp3EncoderHolder INSTANCE = new Mp3EncoderHolder();

    public volatile long handle;

    public static Mp3EncoderHolder getInstance() {
        return INSTANCE;
    }

    /**
     * Forgets the handle, so the next recording creates a new encoder.
     */
    public void release() {
        handle = 0L;
    }
}
