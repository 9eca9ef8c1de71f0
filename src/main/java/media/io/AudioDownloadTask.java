/*
 * Uses one field in two roles. As a ByteBuffer it collects ints that are written byte by byte in
 * either byte order. As a String it is the URL that subscribe downloads into the voice resource
 * directory. The download is saved as an MP3 named by the URL's MD5, and the Rx emitter is handed
 * to a DownloadListener.
 */
package media.io;

import android.net.Uri;

import app.download.DownloadListener;
import app.download.VoiceCacheDir;

import com.liulishuo.okdownload.DownloadTask;

import io.reactivex.ObservableEmitter;

import com.blankj.utilcode.util.EncryptUtils;

import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import kotlin.text.StringsKt;

import qsbk.app.chat.common.rx.QbException;

import io.reactivex.ObservableOnSubscribe;

public final class AudioDownloadTask implements ObservableOnSubscribe {

    /**
     * The field is declared as Comparable, so each method casts it to the type it needs:
     * ByteBuffer for the put methods and String for subscribe.
     */
    public Comparable buffer;

    public AudioDownloadTask() {
        // The no-argument constructor allocates a 10240-byte buffer up front.
        this.ensureCapacity(10240);
    }

    public void putByte(byte value) {
        ((ByteBuffer) this.buffer).put(value);
    }

    public void ensureCapacity(int capacity) {
        ByteBuffer current = (ByteBuffer) this.buffer;
        // The buffer is reallocated only when it is missing or too small. For example, after
        // 10240, a request for 4096 keeps the 10240 buffer. Either way, clear sets the position
        // back to 0.
        if (current == null || capacity > current.capacity()) {
            this.buffer = ByteBuffer.allocate(capacity);
            ((ByteBuffer) this.buffer).order(ByteOrder.LITTLE_ENDIAN);
        }
        ((Buffer) this.buffer).clear();
        ((ByteBuffer) this.buffer).order(ByteOrder.BIG_ENDIAN);
    }

    /**
     * Writes the low byte first, whatever order the buffer is set to. For 0x11223344 the bytes are
     * 44 33 22 11.
     */
    public void putIntLe(int value) {
        this.putByte((byte) (value & 255));
        this.putByte((byte) (value >> 8 & 255));
        this.putByte((byte) (value >> 16 & 255));
        this.putByte((byte) (value >> 24 & 255));
    }

    /**
     * Writes the high byte first, so 0x11223344 becomes 11 22 33 44.
     */
    public void putIntBe(int value) {
        this.putByte((byte) (value >> 24 & 255));
        this.putByte((byte) (value >> 16 & 255));
        this.putByte((byte) (value >> 8 & 255));
        this.putByte((byte) (value & 255));
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter emitter) {
        String it = (String) this.buffer;
        // isBlank also rejects a URL made only of whitespace. The error is sent only if the
        // subscriber is still attached.
        if (StringsKt.isBlank(it)) {
            if (!emitter.isDisposed()) {
                emitter.onError(new QbException("下载url不能为blank!"));
            }
            return;
        }

        // Naming the file by the MD5 hex of the URL makes the same URL always map to the same
        // cache file.
        final String md5Key = EncryptUtils.encryptMD5ToString(it);
        final File file = new File(VoiceCacheDir.getVoiceResourceDir(), md5Key.concat(".mp3"));
        // The URL is also set as the task's tag, so the task can be matched back to its URL later.
        final DownloadTask request = new DownloadTask.Builder(it, Uri.fromFile(file)).setPriority(8000).build();
        request.setTag(it);
        request.enqueue(new DownloadListener(emitter));
    }

    public AudioDownloadTask(int i) {}

}
