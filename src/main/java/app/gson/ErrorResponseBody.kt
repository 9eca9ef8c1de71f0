/*
 * Holds a response's JSON text and reports the encrypted media type, while length and byte source
 * still come from the wrapped original body.
 */
package app.gson

import app.net.EncryptedBodyConverter
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.BufferedSource

class ErrorResponseBody(private val actualBody: ResponseBody, jsonBody: String?) : TextResponseBody(jsonBody) {

    override fun contentType(): MediaType? =
        EncryptedBodyConverter.ENCRYPT_MEDIA_TYPE

    override fun contentLength(): Long = actualBody.contentLength()

    override fun source(): BufferedSource = actualBody.source()

}
