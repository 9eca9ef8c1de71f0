/*
 * Reads 4-byte integers in either byte order through the BaseReader read method, and checks a
 * four-character tag against the next int. Each thread reuses its own 4-byte scratch array instead
 * of allocating one per read.
 */
package media.io;

import android.text.TextUtils;

import java.io.IOException;

import streams.BaseReader;

public final class LittleEndianReader extends BaseReader {

    /**
     * Because the array is ThreadLocal, concurrent readers on different threads never share a
     * scratch array.
     */
    public static final ThreadLocal<byte[]> sharedBuffer = new ThreadLocal<>();

    public LittleEndianReader(Object positionHelper) {
        super(positionHelper);
    }

    public final boolean matchesTag(String tag) throws IOException {
        // A null tag, an empty tag or any tag whose length is not 4 returns false without reading.
        // A valid tag consumes 4 bytes even when it does not match.
        if (!TextUtils.isEmpty(tag) && tag.length() == 4) {
            int next = this.readIntLe();
            for (int i = 0; i < 4; ++i) {
                int value = tag.charAt(i);
                // Byte i of the little-endian int must equal character i. For the tag "abcd", 'a'
                // (0x61) has to be the lowest byte.
                int test = next >> i * 8 & 255;
                if (test != value) {
                    return false;
                }
            }
        } else {
            return false;
        }
        return true;
    }

    public final int readIntLe() throws IOException {
        byte[] bytes = sharedBuffer.get();
        if (bytes == null) {
            bytes = new byte[4];
            sharedBuffer.set(bytes);
        }
        this.read(bytes, 0, 4);
        // Assembles the bytes lowest first. For example, the bytes 01 02 03 04 give 0x04030201.
        return bytes[0] & 255 | (bytes[1] & 255) << 8 |
                (bytes[2] & 255) << 16 |
                (bytes[3] & 255) << 24;
    }

    public final int readIntBe() throws IOException {
        byte[] bytes = sharedBuffer.get();
        if (bytes == null) {
            bytes = new byte[4];
            sharedBuffer.set(bytes);
        }
        this.read(bytes, 0, 4);
        // Assembles the bytes highest first. For example, the bytes 01 02 03 04 give 0x01020304.
        return bytes[3] & 255 |
                (bytes[2] & 255) << 8 |
                (bytes[1] & 255) << 16 |
                (bytes[0] & 255) << 24;
    }

}
