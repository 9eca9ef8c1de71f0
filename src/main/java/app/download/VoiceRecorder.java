/*
 * Records microphone audio to an MP3 file in the voice cache directory. startRecording picks a
 * sample rate and AudioRecord, names the file from the user id and time, and prepares an
 * Mp3EncoderThread with the shared native encoder. It waits for that thread to be ready, routes
 * recorder position callbacks to it and starts an AudioCaptureThread. All instances share one
 * RecordingState; both public methods first clear its recording and encoding flags.
 */
package app.download;

import android.media.AudioRecord;
import android.os.Handler;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;

import com.mequu.voice.mp3codec.Mp3EncoderJni;

import app.audio.capture.AudioCaptureThread;
import app.audio.capture.Mp3EncoderThread;
import app.audio.capture.RecordingState;
import app.audio.encoder.Mp3EncoderHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.concurrent.LinkedBlockingQueue;

public final class VoiceRecorder {
    public String filePath;
    public String fileName;
    public long startTime;
    public final RecordingState recorderState;

    public File outputFile;
    public boolean recording;

    public VoiceRecorder() {
        this.recording = false;
        this.filePath = null;
        this.fileName = null;

        // Double-checked locking creates the shared RecordingState once, so every VoiceRecorder
        // drives the same recorder and threads.
        if (RecordingState.instance == null) {
            synchronized (RecordingState.class) {
                if (RecordingState.instance == null) {
                    RecordingState.instance = new RecordingState();
                }
            }
        }
        this.recorderState = RecordingState.instance;
    }

    /**
     * The shared flags are cleared before the delete. The file is removed only if it exists and is
     * not a directory, and outputFile keeps its value afterwards.
     */
    public final void discardRecording() {
        RecordingState recorderState = this.recorderState;
        if (recorderState != null && recorderState.recording) {
            recorderState = this.recorderState;
            recorderState.recording = false;
            recorderState.encoding = false;
        }
        final File outputFile = this.outputFile;
        if (outputFile != null && outputFile.exists() && !outputFile.isDirectory()) {
            outputFile.delete();
        }
        this.recording = false;
    }

    public final void startRecording() {
        RecordingState recorderState = this.recorderState;
        if (recorderState != null && recorderState.recording) {
            recorderState = this.recorderState;
            recorderState.recording = false;
            recorderState.encoding = false;
        }
        final RecordingState recorderState2 = this.recorderState;
        // The lines above clear encoding whenever a recording was running. If encoding is still
        // set without recording, the rate search is skipped and the existing recorder is reused;
        // otherwise an old recorder is stopped and released, and errors are ignored.
        if (!recorderState2.encoding) {
            final AudioRecord recorder = recorderState2.recorder;
            if (recorder != null) {
                try {
                    recorder.stop();
                    recorderState2.recorder.release();
                    recorderState2.recorder = null;
                } catch (Exception ignored) {
                }
            }
            // Try sample rates from highest to lowest until a recorder initializes
            final int[] sampleRates = {44100, 22050, 16000, 11025, 8000, 4000};
            for (int i = 0; i < 6; ++i) {
                try {
                    final int sampleRate = sampleRates[i];
                    // 16 is mono input and 2 is 16-bit PCM, so one frame is two bytes and halving
                    // the byte minimum gives frames.
                    recorderState2.bufferSize = AudioRecord.getMinBufferSize(sampleRate, 16, 2);
                    int bufferSize = recorderState2.bufferSize / 2;
                    // Round the frame count up to a multiple of 160 samples
                    if (bufferSize % 160 != 0) {
                        // A 3528-byte minimum is 1764 frames; 1764 % 160 is 4, so 156 are added,
                        // giving 1920 frames and a 3840-byte buffer.
                        bufferSize += 160 - bufferSize % 160;
                    }
                    recorderState2.bufferSize = bufferSize * 2;
                    recorderState2.recorder = new AudioRecord(7, sampleRate, 16, 2, recorderState2.bufferSize);
                    // Source 7 is voice communication, and state 1 means initialized.
                    if (recorderState2.recorder.getState() != 1) {
                        recorderState2.recorder.release();
                        recorderState2.recorder = null;
                        continue;
                    }
                    // readSize keeps the chosen sample rate, which is later passed to the encoder
                    // as both its input and output rate.
                    recorderState2.readSize = sampleRate;
                    recorderState2.buffer = new short[bufferSize];
                    recorderState2.encoding = true;
                } catch (Exception ignored) {
                    continue;
                }
                // The search ends at the first rate whose recorder initializes.
                break;
            }
        }
        // No rate gave a recorder: the start fails before the encoder thread and file are made,
        // and the caller undoes it. outputFile is cleared so that undoing deletes no earlier
        // recording.
        if (this.recorderState.recorder == null) {
            this.outputFile = null;
            throw new IllegalStateException("No sample rate gives an initialized AudioRecord");
        }
        final Mp3EncoderThread recorderEncoder = new Mp3EncoderThread();
        this.recorderState.encoderThread = recorderEncoder;
        // The id and the milliseconds are joined with no separator: id 42 at 1000 ms gives
        // 421000.mp3.
        this.fileName = new StringBuilder(String.valueOf(UserCenterManager.getId()))
                .append(System.currentTimeMillis())
                .append(".mp3")
                .toString();
        recorderEncoder.outputPath = VoiceCacheDir.getVoiceResourceDir().getAbsolutePath();
        recorderEncoder.tempPath = this.fileName;
        // filePath names the same file the encoder writes to, outputPath plus tempPath, so
        // discardRecording deletes this recording.
        this.filePath = VoiceCacheDir.getVoiceResourceDir().getAbsolutePath() + "/" + this.fileName;
        this.outputFile = new File(this.filePath);
        RecordingState recorderState3 = this.recorderState;
        final int readSize = recorderState3.readSize;
        final int bufferSize2 = recorderState3.bufferSize;
        final String outputPath = recorderEncoder.outputPath;
        final String tempPath = recorderEncoder.tempPath;
        File file = null;
        final File dir = new File(outputPath);
        if (dir.exists() || dir.mkdirs()) {
            try {
                final File target = new File(dir, tempPath);
                if (!target.exists()) {
                    target.createNewFile();
                }
                file = target;
            } catch (Exception ignored) {
            }
        }
        if (file != null) {
            try {
                recorderEncoder.outputStream = new FileOutputStream(file);
            } catch (Exception ignored) {
            }
            // For a 3840-byte buffer: 3840 / 2 * 2 is 3840, times 1.25 is 4800, and adding 7200
            // gives 12000 bytes.
            recorderEncoder.mp3Buffer = new byte[(int)(bufferSize2 / 2 * 2 * 1.25 + 7200.0)];
            recorderEncoder.queue = new LinkedBlockingQueue<>();
            final Mp3EncoderHolder instance = Mp3EncoderHolder.getInstance();
            // The native encoder handle is created once and kept in Mp3EncoderHolder, but each
            // start initializes it again; a handle that is still zero skips initialization.
            if (instance.handle == 0L) {
                instance.handle = Mp3EncoderJni.createMp3Encoder();
            }
            final long handle = Mp3EncoderHolder.getInstance().handle;
            if (handle != 0L) {
                Mp3EncoderJni.initMp3Encoder(handle, 1, readSize, readSize, 32, 3, 7);
            }
        }
        this.recording = true;
        recorderEncoder.start();
        final RecordingState recorderState4 = this.recorderState;
        try {
            // The wait lets the encoder thread set up its handler before the position callbacks
            // use it; an interrupt ends the wait early.
            recorderEncoder.ready.await();
        } catch (InterruptedException ignored) {
        }
        final Handler handler = recorderEncoder.handler;
        recorderState4.recorder.setRecordPositionUpdateListener(recorderEncoder, handler);
        final AudioRecord recorder2 = recorderState4.recorder;
        // The buffer is a whole multiple of 160 frames, so it spans a whole number of notification
        // periods.
        recorder2.setPositionNotificationPeriod(160);
        this.recorderState.listener = new RecorderHandle(recorderEncoder);
        final RecordingState recorderState5 = this.recorderState;
        // The flag was cleared at the top of this method, so a new capture thread starts here
        // unless another caller set it in the meantime.
        if (!recorderState5.recording) {
            recorderState5.captureThread = new AudioCaptureThread(recorderState5);
            recorderState5.recording = true;
            recorderState5.captureThread.start();
        }
        this.startTime = new Date().getTime();
    }

    @Override
    public final void finalize() throws Throwable {
        super.finalize();
    }
}
