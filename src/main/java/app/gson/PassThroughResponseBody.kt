/*
 * Keeps a body's text next to the real response body and delegates content type, length and source
 * to it unchanged.
 */
package app.gson

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.BufferedSource

/**
 * 不需要加解密的响应体
 */
class PassThroughResponseBody(private val realResponseBody: ResponseBody, stringBody: String?) : TextResponseBody(stringBody) {

    override fun contentType(): MediaType? = realResponseBody.contentType()

    override fun contentLength(): Long = realResponseBody.contentLength()

    override fun source(): BufferedSource = realResponseBody.source()

}
