/*
 * Holds the JPEG header bytes on a single enum constant, plus two static helpers for
 * ImageCompressor. readAllBytes drains and closes a stream, and readInt builds an integer from a
 * byte range.
 */
package app.imagecompress;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public enum JpegMarkers {
    SINGLE;

    public final byte[] JPEG_HEADER = {-1, -40, -1};

    static {
        ArrayList list = new ArrayList<>();
        list.add(".jpg");
        list.add(".jpeg");
        list.add(".png");
        list.add(".webp");
        list.add(".gif");
    }

    /**
     * Returns an empty array for a null stream, an empty stream or any read failure, and drops
     * partial data. The stream is closed in every case.
     */
    public static byte[] readAllBytes(InputStream inputStream) {
        if (inputStream == null) {
            return new byte[0];
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try {
            while (true) {
                int read = inputStream.read(buffer, 0, 4096);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
        } catch (Exception e) {
            return new byte[0];
        } finally {
            try {
                byteArrayOutputStream.close();
                inputStream.close();
            } catch (IOException e2) {
                // Failures while closing are ignored.
            }
        }
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Combines length bytes with the most significant first; little-endian starts at the last byte
     * and walks back. Bytes 0x12, 0x34 give 0x1234 big-endian and 0x3412 little-endian. offset +
     * length must lie within bytes.
     */
    public static int readInt(byte[] bytes, int offset, int length, boolean littleEndian) {
        int position;
        int step;
        int value = 0;
        if (littleEndian) {
            position = (offset + length) - 1;
            step = -1;
        } else {
            position = offset;
            step = 1;
        }
        for (int remaining = length; remaining > 0; remaining--) {
            value = (bytes[position] & 0xff) | (value << 8);
            position += step;
        }
        return value;
    }
}
