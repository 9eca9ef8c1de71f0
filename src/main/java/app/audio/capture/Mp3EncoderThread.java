/*
 * Encodes queued PCM chunks to MP3 on its own looper thread and appends the bytes to outputStream.
 * run publishes an EncoderHandler holding a weak reference back to this thread, counts down ready,
 * then blocks in Looper.loop. encodeNextChunk handles one chunk per call, driven by AudioRecord
 * periodic notifications and by the stop message, which drains, flushes, closes and quits. queue,
 * mp3Buffer and outputStream are never assigned here, so the creator must set them before chunks
 * arrive.
 */
package app.audio.capture;

import android.media.AudioRecord;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.mequu.voice.mp3codec.Mp3EncoderJni;

import app.audio.encoder.Mp3EncoderHolder;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.AbstractCollection;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Dedicated thread for MP3 encoding.
 * Receives PCM chunks via a thread-safe queue.
 */
public final class Mp3EncoderThread extends Thread implements AudioRecord.OnRecordPositionUpdateListener {
    /**
     * Reaches zero only after handler is assigned, so a caller that awaits it can then post to
     * handler.
     */
    public final CountDownLatch ready = new CountDownLatch(1);
    public byte[] mp3Buffer;
    public String outputPath;
    public String tempPath;
    public FileOutputStream outputStream;
    public LinkedBlockingQueue<PcmChunk> queue;
    public boolean running = false;
    public EncoderHandler handler;

    /**
     * Encodes one PCM chunk from the queue, if available.
     * Called from the handler to process queued buffers.
     */
    public final int encodeNextChunk() {
        AbstractCollection queue = this.queue;
        // Checking isEmpty first keeps take from blocking the encoder thread; returning 0 is what
        // ends the drain loop in handleMessage.
        if (queue == null || queue.isEmpty())
            return 0;
        try {
            PcmChunk chunk = this.queue.take();
            short[] samples = chunk.samples;
            int length = chunk.length;
            // A chunk with no samples also returns 0, so a drain stops at it even if more chunks
            // follow.
            if (length <= 0)
                return 0;

            Mp3EncoderHolder session = Mp3EncoderHolder.getInstance();
            byte[] buffer = this.mp3Buffer;
            int encodedLen = 0;
            // With a zero session handle nothing is encoded, yet the sample count is still
            // returned so the drain continues.
            if (session.handle != 0L)
                encodedLen = Mp3EncoderJni.encodePcmToMp3(session.handle, samples, samples, length, buffer);
            if (encodedLen > 0) {
                try {
                    outputStream.write(mp3Buffer, 0, encodedLen);
                } catch (IOException ignored) {
                }
            }
            // Returns the samples consumed, e.g. 1024 for a 1024-sample chunk, even if no MP3
            // bytes were written.
            return length;
        } catch (Exception e) {
            return 0;
        }
    }

    // Periodic callback from AudioRecord
    @Override
    public void onPeriodicNotification(AudioRecord r) {
        encodeNextChunk();
    }

    @Override
    public void onMarkerReached(AudioRecord r) {
    }

    @Override
    public void run() {
        running = true;
        Looper.prepare();

        EncoderHandler encoderHandler = new EncoderHandler();
        encoderHandler.encoderRef = new WeakReference<>(this);
        handler = encoderHandler;
        ready.countDown();

        Looper.loop();
        running = false;
    }

    /**
     * Handler that processes encoding tasks on the encoder thread.
     */
    public static final class EncoderHandler extends Handler {
        public WeakReference<Mp3EncoderThread> encoderRef;

        @Override
        public void handleMessage(Message msg) {
            Mp3EncoderThread encoder = encoderRef.get();
            if (encoder == null)
                return;

            switch (msg.what) {
                // Stop message, the one the capture thread sends with sendEmptyMessage(1) before
                // joining this thread.
                case 1:
                    // Drain queue before flush to not lose tail
                    while (encoder.encodeNextChunk() > 0) ;

                    // Drop pending messages
                    removeCallbacksAndMessages(null);

                    try {
                        // Flush MP3 buffered data
                        Mp3EncoderHolder session = Mp3EncoderHolder.getInstance();
                        byte[] buffer = encoder.mp3Buffer;
                        int flushBytes = 0;
                        if (session.handle != 0L)
                            flushBytes = Mp3EncoderJni.encodeFlush(session.handle, buffer);
                        if (flushBytes > 0)
                            encoder.outputStream.write(encoder.mp3Buffer, 0, flushBytes);
                    } catch (Exception ignored) {
                    } finally {
                        // Runs even if the flush throws, so the stream is closed and the shared
                        // encoder session released in either case.
                        try {
                            encoder.outputStream.close();
                        } catch (Exception ignored) {
                        }
                        Mp3EncoderHolder.getInstance().release();
                    }

                    // Clear queue and stop the looper
                    if (encoder.queue != null)
                        encoder.queue.clear();
                    // Quitting lets Looper.loop in run return, which clears running and ends the
                    // thread the capture side is joining.
                    getLooper().quit();
                    break;
            }
        }
    }
}
