/*
 * Static helpers for finding views, and for a length-prefixed UTF-8 string format on files: a
 * four-byte little-endian byte count followed by the bytes. writePrefixedString writes this format
 * and readPrefixedString reads it.
 */
package app.webview;

import android.view.View;
import android.view.ViewGroup;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public final class WebViewUtils {
    public static final WebViewUtils INSTANCE = new WebViewUtils();

    /**
     * Searches only the direct children of a ViewGroup, in order, each with findViewById over its
     * own subtree, and returns the first hit. The view itself is never matched, a non-ViewGroup
     * gives null, and the result cast is unchecked.
     */
    public static <T extends View> T findViewByIdRecursive(int id, View view) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int childCount = group.getChildCount();
            for (int index = 0; index < childCount; index++) {
                T found = group.getChildAt(index).findViewById(id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void readPrefixedString(FileInputStream fileInputStream) {
        try {
            byte[] lengthBytes = new byte[4];
            fileInputStream.read(lengthBytes);
            int length = 0;
            for (int index = 0; index < 4; index++) {
                // Little-endian: bytes 44, 1, 0, 0 give 44 + 256 = 300.
                length += (lengthBytes[index] & 0xff) << (index * 8);
            }
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[length];
            // Reads until the announced count is used up or read returns 0 or -1; I/O errors are
            // printed, not thrown.
            while (true) {
                int read = fileInputStream.read(buffer, 0, length);
                if (read <= 0) {
                    break;
                }
                length -= read;
                output.write(buffer, 0, read);
                if (length <= 0) {
                    break;
                }
            }
            byte[] byteArray = output.toByteArray();
            output.close();
            new String(byteArray, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
    }

    public static void writePrefixedString(FileOutputStream fileOutputStream, String text) {
        try {
            byte[] bytes = text.getBytes("utf-8");
            int length = bytes.length;
            byte[] lengthBytes = new byte[4];
            // Stores the count low byte first, matching the reader; 300 becomes 44, 1, 0, 0.
            for (int index = 0; index < 4 && index < 4; index++) {
                lengthBytes[index] = (byte) ((length >> (index * 8)) & 255);
            }
            fileOutputStream.write(lengthBytes);
            fileOutputStream.write(bytes);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
    }
}
