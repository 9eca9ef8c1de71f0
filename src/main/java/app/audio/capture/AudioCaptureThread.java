package app.audio.capture;

import android.media.AudioRecord;
import android.os.Process;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Reads PCM data from AudioRecord and forwards it to the MP3 encoder thread.
 * Runs at urgent audio priority.
 */
public final class AudioCaptureThread extends Thread {
    public final RecordingState state;

    public AudioCaptureThread(RecordingState state) {
        super();
        this.state = state;
    }

    @Override
    public void run() {
        // Urgent audio priority helps reads keep pace with the recorder.
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
        if (state.recorder != null) {
            try {
                // A failed start clears recording, so the read loop does not run.
                state.recorder.startRecording();
                if (state.recorder.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING)
                    state.recording = false;
            } catch (IllegalStateException e) {
                state.recording = false;
            }
        }
        // interrupted() clears the flag it tests. recording is volatile, so clearing it from
        // another thread ends the loop.
        while ((state.recording) && !Thread.interrupted()) {
            if (state.recorder == null)
                continue;

            int recordingState = 0;
            // Read PCM data (blocking call)
            int count = state.recorder.read(state.buffer, recordingState, state.bufferSize / 2);
            if (count > 0 && state.listener != null) {
                double totalAmplitude = 0.0;
                for (int i = recordingState; i < recordingState + count; i++) {
                    // Each square of a short is at most 32768 * 32768 = 2^30, so it fits in an int
                    // before widening.
                    totalAmplitude += state.buffer[i] * state.buffer[i];
                }
                if (count > 0) {
                    // Volume level, currently unused
                    double rmsVolume = Math.sqrt(totalAmplitude / count);
                }

                // Send PCM data to encoder thread
                Mp3EncoderThread encoder = state.listener.recorder;
                try {
                    LinkedBlockingQueue<PcmChunk> queue = encoder.queue;
                    if (queue != null) {
                        // An interrupt thrown by put drops this chunk and clears the interrupt
                        // flag, so only clearing recording stops the loop afterwards.
                        queue.put(new PcmChunk(state.buffer, count));
                    }
                } catch (InterruptedException ignored) {
                }
            }
        }

        // Stop and release AudioRecord
        if (state.recorder != null) {
            try {
                state.recorder.stop();
                state.recorder.release();
            } catch (Exception ignored) {
            }
            // Nulled after release so nothing else uses the released recorder.
            state.recorder = null;
        }

        // Signal encoder thread to stop
        if (state.encoderThread != null && state.encoderThread.running) {
            try {
                // Message 1 makes the encoder drain, flush and close. It is sent only after
                // capture has stopped, so no chunks arrive after the drain.
                state.encoderThread.handler.sendEmptyMessage(1);
            } catch (Exception ignored) {
            }
            try {
                // Waits for the encoder looper to quit, so the output stream is closed before this
                // thread ends.
                state.encoderThread.join();
            } catch (InterruptedException ignored) {
            }
        }
    }
}
