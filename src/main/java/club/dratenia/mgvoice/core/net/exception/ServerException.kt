/*
 * Turns any failure from a network call into one CustomHttpException and reports it to
 * HttpStatManager before returning it. For an HTTP error, the body is decrypted and parsed as
 * JSON. If it has a non-empty "err_msg", the error first goes through a chain of ban, server-time
 * and API-error handlers and is then wrapped with the "err" code, the request URL and the error
 * data. IO errors, existing CustomHttpExceptions and any other throwable each map to a fixed code.
 * ServerException is the type used for the non-HTTP cases and passes DEFAULT_CODE2 in its second
 * constructor position.
 */
package club.dratenia.mgvoice.core.net.exception

import android.text.TextUtils
import app.chain.ApiErrorThrower
import app.chain.BanHandler
import app.chain.ChainRequest
import app.chain.ErrorHandler
import app.chain.ServerTimeHandler
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.net.CustomHttpException
import club.dratenia.mgvoice.core.util.DecompressException
import app.net.EncryptedBodyConverter
import app.net.HttpStatManager
import org.json.JSONObject
import app.common.resource.ResourceHelper
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException

class ServerException(msg : String, code : Int?) : CustomHttpException(msg, DEFAULT_CODE2, code) {

    companion object {
        const val DEFAULT_CODE2 = 0
    }

    object ErrorConverter {
        @JvmStatic
        fun convert(throwable: Throwable): CustomHttpException {
            val ce: CustomHttpException
            if (throwable is HttpException) {
                val response = throwable.response()
                val errorResponseBody = response?.errorBody()
                // trackId is the full request URL, or null when the HttpException has no response.
                val trackId : String? = response?.raw()?.request?.url?.toString()
                // Stays -99999 unless the body parses and carries "err", so errors thrown before
                // that point report -99999.
                var requestId = -99999
                var parsed: CustomHttpException? = null
                if (errorResponseBody != null) {
                    try {
                        val s = EncryptedBodyConverter.ENCRYPT_MEDIA_TYPE.let {
                            return@let EncryptedBodyConverter.Decoder.decryptBody(errorResponseBody) ?: ""
                        }
                        val json = JSONObject(s)
                        val err = json.optInt("err", -10001)
                        // -10001 marks a missing "err" field
                        requestId = if (err != -10001) err else -99999

                        val errMsg = json.optString("err_msg")

                        // Only a non-empty err_msg runs the handler chain and sets parsed. An
                        // empty or absent one leaves parsed null, and the fallback below then
                        // builds a generic error.
                        if (!TextUtils.isEmpty(errMsg)) {
                            // "err_data" is used first; "data" is read only when err_data is
                            // absent or is not a JSON object.
                            val errData = json.optJSONObject("err_data") ?: json.optJSONObject("data")
                            val handlers = ArrayList<ErrorHandler>().apply {
                                add(BanHandler())
                                add(ServerTimeHandler())
                                add(ApiErrorThrower())
                            }
                            if (handlers.size <= 0) {
                                throw IllegalArgumentException("\u8d8a\u754c\u4e86\uff1aindex:0,size\uff1a" + handlers.size)
                            }
                            val provider = ChainRequest(handlers, 1, err, errMsg, errData)
                            handlers[0].handle(provider)

                            parsed = CustomHttpException(errMsg, requestId, 0, trackId, errData)
                        }
                    } catch (e: DecryptException) {
                        // decryption and decompression failures are rethrown to the caller
                        throw CustomHttpException(e.message, requestId, -100001, trackId, null)
                    } catch (e: DecompressException) {
                        throw CustomHttpException(e.message, requestId, -100002, trackId, null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Other failures, such as a body that is not valid JSON, become a generic
                        // error with code -10001. For example, with requestId -99999 the message
                        // ends in "(-99999:" followed by the exception's message and ")".
                        parsed = if (e is CustomHttpException) e else CustomHttpException(ResourceHelper.getStr(R.string.server_error_unknow) + "(${requestId}:" + e.message + ")", requestId, -10001, trackId, null)
                    }
                }
                ce = parsed ?: run {
                    // A response whose body was null or had no err_msg gets 0. No response at all
                    // gets -10003, so with no "err" the message ends in "(-99999:-10003)".
                    val fallbackCode = if (response != null) 0 else -10003
                    CustomHttpException(ResourceHelper.getStr(R.string.server_error_unknow) + "(${requestId}" + ":${fallbackCode})", requestId, fallbackCode, trackId, null)
                }
            } else if (throwable is IOException) {
                // The timeout check must come before the general IO case because
                // SocketTimeoutException is itself an IOException: timeouts get -10005 and other
                // network failures -10004.
                if (throwable is SocketTimeoutException) {
                    ce = ServerException(ResourceHelper.getStr(R.string.server_error_unknow) + "(${throwable.message}" + ")", -10005)
                } else {
                    ce = ServerException(ResourceHelper.getStr(R.string.notice_network_unavailable), -10004)
                }
            } else if (throwable is CustomHttpException) {
                // An error that was already converted passes through unchanged but is still
                // reported below.
                ce = throwable
            } else {
                var msg = throwable.message
                // A null or empty message is replaced by the localized unknown-error text, so the
                // elvis on the next line never applies.
                if (msg.isNullOrEmpty()) msg = ResourceHelper.getStr(R.string.server_error_unknow)
                ce = ServerException(
                            msg ?: "", -10010)
            }

            // Every branch reaches this report except the decrypt and decompress rethrows, which
            // leave before it. A null code is reported as -99999 and a null fallbackCode as
            // DEFAULT_CODE2.
            HttpStatManager.StatManagerHolder.INSTANCE.onRequestFailed(ce.detail, ce.code ?: -99999, ce.fallbackCode ?: DEFAULT_CODE2, ce)
            return ce
        }
    }
}
