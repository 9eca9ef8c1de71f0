package apk

import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Reads the extra info (a JSON object) stored under its own id in the APK Signing Block, which
 * sits just before the central directory.
 */
object PackageHelper {
    private const val EXTRA_INFO_ID = 0x71777777
    private const val EOCD_SIZE = 22
    private const val BLOCK_MAGIC = "APK Sig Block 42"

    /** Null when the file has no signing block or no extra info in it. */
    fun readExtraInfo(apk: File): String? {
        try {
            RandomAccessFile(apk, "r").use { file ->
                val centralDirOffset = findCentralDirOffset(file) ?: return null
                if (centralDirOffset < 32) return null
                // The block ends with its size (8 bytes) and the 16-byte magic.
                val footer = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN)
                file.seek(centralDirOffset - 24)
                file.readFully(footer.array())
                if (String(footer.array(), 8, 16, Charsets.US_ASCII) != BLOCK_MAGIC) return null
                val blockSize = footer.getLong(0)
                val pairsStart = centralDirOffset - blockSize
                val pairsLength = blockSize - 24
                if (pairsStart < 0 || pairsLength <= 0 || pairsLength > Int.MAX_VALUE) return null
                val pairs = ByteBuffer.allocate(pairsLength.toInt()).order(ByteOrder.LITTLE_ENDIAN)
                file.seek(pairsStart)
                file.readFully(pairs.array())
                // Each pair: length (8 bytes, id included), id (4 bytes), value.
                while (pairs.remaining() >= 12) {
                    val length = pairs.long
                    if (length < 4 || length > pairs.remaining()) return null
                    val id = pairs.int
                    val valueLength = (length - 4).toInt()
                    if (id == EXTRA_INFO_ID) {
                        return String(pairs.array(), pairs.position(), valueLength, Charsets.UTF_8)
                    }
                    pairs.position(pairs.position() + valueLength)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /** The end of central directory record is searched from the end, past a comment of up to 64 KiB. */
    private fun findCentralDirOffset(file: RandomAccessFile): Long? {
        val fileLength = file.length()
        if (fileLength < EOCD_SIZE) return null
        val searchLength = minOf(fileLength, EOCD_SIZE + 0xFFFFL).toInt()
        val tail = ByteBuffer.allocate(searchLength).order(ByteOrder.LITTLE_ENDIAN)
        file.seek(fileLength - searchLength)
        file.readFully(tail.array())
        for (pos in searchLength - EOCD_SIZE downTo 0) {
            if (tail.getInt(pos) == 0x06054b50) {
                return tail.getInt(pos + 16).toLong() and 0xFFFFFFFFL
            }
        }
        return null
    }
}
