/*
 * Wraps the MP3 encoder thread of a started recording; VoiceRecorder stores it in RecordingState.
 */
package app.download;

import app.audio.capture.Mp3EncoderThread;

public final class RecorderHandle {
    public final Mp3EncoderThread recorder;

    public RecorderHandle(Mp3EncoderThread recorder) {
        this.recorder = recorder;
    }
}
