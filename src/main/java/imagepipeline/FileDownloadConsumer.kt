package imagepipeline

import com.facebook.cache.common.WriterCallback
import java.io.File
import java.io.OutputStream

/** Writes a downloaded image file into the image pipeline's disk cache entry. */
class FileDownloadConsumer(private val file: File) : WriterCallback {

    override fun write(os: OutputStream) {
        file.inputStream().use { it.copyTo(os) }
    }
}
