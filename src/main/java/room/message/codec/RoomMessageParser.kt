/*
 * Turns a framed room message into a BaseRoomMessage. The first byte selects how the rest is
 * encoded, the payload is turned into a string, and the shared Gson instance parses that string.
 * Gzip goes through decompress and ungzip, Deflate through an Inflater loop, and 0x03 through a
 * Brotli stream. An unknown header, or a payload that yields an empty string, returns null.
 */
package room.message.codec

import android.text.TextUtils
import club.dratenia.mgvoice.core.util.DecompressException
import club.dratenia.mgvoice.m_room.model.message.BaseRoomMessage
import club.dratenia.mgvoice.m_room.room.websocket.parse.RoomMessageGsonAdapter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.UnsupportedEncodingException
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.zip.DataFormatException
import java.util.zip.GZIPInputStream
import java.util.zip.Inflater
import okio.ByteString
import org.brotli.dec.BrotliInputStream

object RoomMessageParser {

    /**
     * Chunk size for Brotli reads and the minimum starting capacity of their output buffer.
     */
    private const val BUFFER_SIZE = 8192

    /**
     * Built once; the registered adapter handles every BaseRoomMessage that decode parses.
     */
    val gson: Gson = GsonBuilder().registerTypeAdapter(
        BaseRoomMessage::class.java, RoomMessageGsonAdapter()
    ).create()

    /**
     * An empty ByteString makes substring(0, 1) throw, so callers must pass at least the header
     * byte.
     */
    fun decode(bytes: ByteString): BaseRoomMessage? {

        // 0x00 表示 UTF-8
        // 0x01 表示 GZIP，0x02 表示 Deflate
        val header = bytes.substring(0, 1)[0]
        var str: String = ""
        // The header is a signed byte, so toInt gives -128 to 127. Any value other than 0 to 3
        // falls to else and leaves str empty.
        when (header.toInt()) {
            0x01 -> {
                val content = bytes.substring(1).toByteArray()
                // A null from decompress leaves str empty, so decode returns null.
                content.decompress()?.let { str = it }

            }
            0x02 -> {
                val content = bytes.substring(1).toByteArray()

                // end runs after the try/catch, releasing the inflater's native memory both on
                // success and after a DataFormatException.
                val decompressor = Inflater()
                try {
                    // With an empty payload, needsInput is true at once, the loop never runs, and
                    // decode returns null.
                    decompressor.setInput(content, 0, content.size)
                    val buffer = ArrayList<Byte>()
                    // Inflates until the inflater asks for more input, finishes, or needs a
                    // dictionary. Each pass writes at most
                    // content.size bytes, which are appended to buffer.
                    while (!decompressor.needsInput() && !decompressor.finished() && !decompressor.needsDictionary()) {
                        val tempBuffer = ByteArray(content.size)
                        val resultLength: Int = decompressor.inflate(tempBuffer)
                        for (i in 0 until resultLength) {
                            buffer.add(tempBuffer[i])
                        }
                    }
                    val result = buffer.toByteArray()
                    byteArray2Str(result)?.let { str = it }
                } catch (ex: DataFormatException) {
                    ex.printStackTrace()
                }
                decompressor.end()

            }
            0x03 -> {
                val input = ByteArrayInputStream(bytes.substring(1).toByteArray())
                val inputStream: InputStream = BrotliInputStream(input)
                val chunkBytes = ByteArray(BUFFER_SIZE)
                // available only sizes the buffer's starting capacity, with BUFFER_SIZE as the
                // floor.
                val baos = ByteArrayOutputStream(Math.max(BUFFER_SIZE, inputStream.available()))
                var count = 0
                // read returns -1 at end of stream, which ends the loop. Each chunk is written
                // only up to the count actually read.
                while (inputStream.read(chunkBytes).also { count = it } >= 0) {
                    baos.write(chunkBytes, 0, count)
                }
                // A malformed Brotli stream throws an IOException out of decode, since this branch
                // catches nothing.
                val data = baos.toByteArray()
                val buffer = ByteBuffer.wrap(data)
                val arr = ByteArray(buffer.remaining())
                buffer[arr]
                str = ByteString.of(*arr).utf8()
            }
            0x00 -> {
                // Uncompressed payloads are decoded as UTF-8 from the second byte onward.
                str = bytes.substring(1).utf8()

            }
            else -> {}
        }
        // Any branch that produced no text leaves str empty, so nothing is handed to Gson.
        return if (!TextUtils.isEmpty(str)) {
            gson.fromJson(str, BaseRoomMessage::class.java)
        } else {
            null
        }
    }

    // Un-gzips the bytes and decodes them; null when empty or unreadable
    private fun ByteArray.decompress(encoding: Charset = Charsets.UTF_8): String? {
        if (isEmpty()) return null
        return try {
            ungzip()?.let { String(it, encoding) }
        } catch (e: IOException) {
            null
        }
    }

    /**
     * Reads the gzip stream in 256-byte chunks until read returns -1. Any IOException, including a
     * bad gzip header, is rethrown as DecompressException.
     */
    private fun ByteArray.ungzip(): ByteArray? {
        if (isEmpty()) return null
        val out = ByteArrayOutputStream()
        val input = ByteArrayInputStream(this)
        try {
            val gzip: InputStream = GZIPInputStream(input)
            val buffer = ByteArray(256)
            while (true) {
                val read = gzip.read(buffer)
                if (read < 0) break
                out.write(buffer, 0, read)
            }
            return out.toByteArray()
        } catch (e: IOException) {
            throw DecompressException(e)
        }
    }

    /**
     * Decodes the whole array as UTF-8; malformed sequences become replacement characters rather
     * than errors.
     */
    private fun byteArray2Str(bytes: ByteArray): String? {
        return try {
            String(bytes, 0, bytes.size, Charset.forName("UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            null
        }
    }
}
