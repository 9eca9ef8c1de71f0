package upload

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import java.io.InputStream

/**
 * The body of a PUT to a signed URL: the stream's bytes, with their count sent so far reported to
 * onProgress (when given) after each chunk.
 */
internal class UploadTaskRequestBody(
    private val inputStream: InputStream,
    private val length: Int,
    private val contentType: String?,
    private val onProgress: ((Long, Long) -> Unit)?
) : RequestBody() {

    override fun contentType(): MediaType? = contentType?.toMediaTypeOrNull()

    override fun contentLength(): Long = length.toLong()

    override fun writeTo(sink: BufferedSink) {
        val buffer = ByteArray(8192)
        var sent = 0L
        inputStream.use { input ->
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                sink.write(buffer, 0, read)
                sent += read
                onProgress?.invoke(sent, length.toLong())
            }
        }
    }
}
