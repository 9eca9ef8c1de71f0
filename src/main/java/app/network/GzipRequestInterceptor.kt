/*
 * Compresses outgoing request bodies with gzip, but only when the request already declares
 * Content-Encoding gzip; every other request passes through unchanged. JSON bodies are compressed
 * in memory here, and any other body is wrapped in StreamingRequestBody.
 */
package app.network

import app.gson.JsonRequestBody
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import okio.ByteString.Companion.toByteString

class GzipRequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        // Skip if we don't have a body or we don't have gzip encoding
        if (originalRequest.body == null || !"gzip".equals(
                originalRequest.headers["Content-Encoding"],
                ignoreCase = true
            )
        ) {
            return chain.proceed(originalRequest)
        }
        val body: RequestBody
        // The JSON text is turned into bytes, gzipped fully into memory, and wrapped again as a
        // JsonRequestBody with the original media type.
        body = if (originalRequest.body is JsonRequestBody) {
            val rb: JsonRequestBody = originalRequest.body as JsonRequestBody
            val dataByte: ByteArray = rb.content.toByteArray()
            val baos = ByteArrayOutputStream()
            val gzipOs = GZIPOutputStream(baos)
            try {
                gzipOs.write(dataByte)
                gzipOs.close()
                val compressedBytes = baos.toByteArray()
                JsonRequestBody(rb.mediaType, compressedBytes.toByteString())
            } finally {
                gzipOs.close()
                baos.close()
            }
        } else {
            StreamingRequestBody(originalRequest.body!!)
        }
        // Only the body changes; the method, URL and headers, including Content-Encoding, carry
        // over.
        val newRequest = originalRequest.newBuilder().method(originalRequest.method, body).build()
        return chain.proceed(newRequest)
    }
}
