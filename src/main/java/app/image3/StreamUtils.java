/*
 * Reads a whole input stream into a byte array, closing the input stream once it is fully read.
 */
package app.image3;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stream工具类
 */
public final class StreamUtils {
    /**
     * 将流复制到一个字节数组
     *
     * @param stream 输入流
     * @return 字节数组
     */
    public static byte[] readAllBytes(InputStream stream) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] tempData = new byte[1024];//缓冲字节

        int len;//每次从输入流读取的字节数量
        // read may return fewer than 1024 bytes, so only len bytes are copied; a 2500-byte stream
        // arrives as 1024, 1024 and 452.
        while ((len = stream.read(tempData)) != -1) {
            output.write(tempData, 0, len);
        }
        output.flush();
        output.close();
        stream.close();

        // The byte array stays readable after close, because closing a ByteArrayOutputStream keeps
        // its buffer.
        return output.toByteArray();
    }
}
