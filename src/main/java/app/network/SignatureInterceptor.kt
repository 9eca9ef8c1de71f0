/*
 * Signs each request and wraps each response body. Selected headers, GET query parameters and a
 * secret are joined in key order as key=value pairs. For a POST with a JsonRequestBody the JSON
 * bytes are appended, and the lowercase MD5 hex of the result goes into a Sign header.
 */
package app.network

import app.gson.DecryptedResponseBody
import app.gson.ErrorResponseBody
import app.gson.JsonRequestBody
import app.gson.PassThroughResponseBody
import app.net.CommonHeaders
import com.blankj.utilcode.util.EncryptUtils
import club.dratenia.mgvoice.protect.Secret
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.util.TreeMap

/**
 * 请求头中加入签名
 */
class SignatureInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request: Request? = chain.request()
        val requestBuilder = request!!.newBuilder()
        requestBuilder.addHeader("Connection", "keep-alive")
        if (request.method == "POST") {
            requestBuilder.addHeader("Content-Type", "application/json")
        }
        // Replaces every header on the builder with the sanitized original headers
        requestBuilder.headers(CommonHeaders.sanitize(request.headers))
        request = requestBuilder.build()
        val url = request.url
        val headers = request.headers
        // TreeMap keeps the keys in String order. Only names in CommonHeaders.HEADER_NAMES are
        // signed, and a null value counts as empty.
        val values = TreeMap<String, String>()
        for (name in headers.names()) {
            if (!CommonHeaders.HEADER_NAMES.contains(name)) {
                continue
            }
            val value = headers[name]
            values[name] = value ?: ""
        }

        var bytes: ByteArray? = null
        val body = request.body

        // Query parameters share the map with headers, so a parameter with a header's name
        // replaces that header's value. POST JSON bodies are signed as raw bytes instead.
        if (request.method == "GET") {
            for (key in url.queryParameterNames) {
                val value = url.queryParameter(key)
                values[key] = value ?: ""
            }
        } else if (request.method == "POST" && body is JsonRequestBody) {
            bytes = body.content.toByteArray()
        }

        // Set last, so any header or query parameter named secret is overwritten.
        values["secret"] = Secret.getHttpHeaderSecret()

        //请求的参数按照key进行ASCII码排序
        val keyList = values.keys
        // Example: {b=2, a=1, secret=s} becomes a=1&b=2&secret=s.
        val sb = StringBuilder()
        for (key in keyList) {
            if (sb.length > 0) {
                sb.append("&")
            }
            sb.append(key).append("=").append(values[key])
        }

        val sign: String?
        if (bytes == null) {
            sign = EncryptUtils.encryptMD5ToString(sb.toString())!!.lowercase()
        } else {
            // The UTF-8 key=value string comes first and the body bytes follow directly, with no
            // separator.
            val kvBytes = sb.toString().toByteArray(charset("UTF-8"))
            val allBytes = ByteArray(kvBytes.size + bytes.size)
            System.arraycopy(kvBytes, 0, allBytes, 0, kvBytes.size)
            System.arraycopy(bytes, 0, allBytes, kvBytes.size, bytes.size)
            sign = EncryptUtils.encryptMD5ToString(allBytes)!!.lowercase()
        }
        val requestNewBuilder = request.newBuilder()
        requestNewBuilder.addHeader("Sign", sign!!)

        val response = chain.proceed(requestNewBuilder.build())

        // Encrypt-Id 1 selects ErrorResponseBody and 2 selects DecryptedResponseBody. A missing,
        // non-numeric or other value gets PassThroughResponseBody. Each wrapper is given the
        // request URL.
        val isEncryptResponse = response.header("Encrypt-Id")
        val encryptId = isEncryptResponse?.toIntOrNull()
        // A response without a body is returned as it is.
        val responseBody = response.body ?: return response
        val responseBuilder = response.newBuilder()

        if (encryptId == 1) {
            responseBuilder.body(ErrorResponseBody(responseBody, url.toString()))
            return responseBuilder.build()
        } else if (encryptId == 2) {
            responseBuilder.body(DecryptedResponseBody(responseBody, url.toString()))
            return responseBuilder.build()
        }

        responseBuilder.body(PassThroughResponseBody(responseBody, url.toString()))
        return responseBuilder.build()
    }
}
