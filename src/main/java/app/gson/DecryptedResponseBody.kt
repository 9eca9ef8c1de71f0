/*
 * Holds a response's decrypted text and reports the encrypted v2 media type, while length and byte
 * source come from the wrapped original body.
 */
package app.gson

import app.net.EncryptedBodyConverter
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.BufferedSource

class DecryptedResponseBody(private val actualBody: ResponseBody, decryptedBody: String?) : TextResponseBody(decryptedBody) {

    override fun contentType(): MediaType? = EncryptedBodyConverter.ENCRYPT_V2_MEDIA_TYPE

    override fun contentLength(): Long = actualBody.contentLength()

    override fun source(): BufferedSource = actualBody.source()

}
