package app.audio.capture;

import android.media.AudioRecord;

import app.download.RecorderHandle;

/**
 * Holds the state of a recording session shared between the capture and encoder threads.
 */
public final class RecordingState {
    // Recording control
    public volatile boolean recording = false;
    public boolean encoding = false;

    // Threads
    public AudioCaptureThread captureThread;
    public Mp3EncoderThread encoderThread;

    public RecorderHandle listener;

    public AudioRecord recorder;
    /**
     * Reused for every read; it must hold at least bufferSize / 2 samples, the count each read
     * asks for.
     */
    public short[] buffer;
    public int bufferSize;
    public int readSize;

    // Shared instance
    public static RecordingState instance;
}
