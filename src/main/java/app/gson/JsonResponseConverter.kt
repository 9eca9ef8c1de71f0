/*
 * Turns a Retrofit response body into the requested type. It first follows "delegate" fields by
 * reflection to reach a TextResponseBody and keep its text, then parses the decrypted body as a
 * JSON envelope. A nonzero or missing "err" runs an error-handler chain and then throws
 * CustomHttpException. Otherwise "data" is returned as raw text or parsed by Gson, from either the
 * whole object or a keyed sub-object. Every failure inside parsing leaves as CustomHttpException
 * carrying the found text.
 */
package app.gson

import android.text.TextUtils
import app.annotation.KeyAnnotation
import app.chain.ApiErrorThrower
import app.chain.BanHandler
import app.chain.ChainRequest
import app.chain.ErrorHandler
import app.chain.HttpsRedirectHandler
import app.chain.ServerTimeHandler
import app.image.ReflectUtils
import app.net.EncryptedBodyConverter
import app.net.HttpStatManager
import club.dratenia.mgvoice.common.net.CustomHttpException
import club.dratenia.mgvoice.core.net.exception.DecryptException
import club.dratenia.mgvoice.core.util.DecompressException
import com.google.gson.Gson
import java.lang.reflect.Type
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Converter

internal class JsonResponseConverter<T>(private val gson: Gson, private val type: Type) :
    Converter<ResponseBody, Any> {

    override fun convert(value: ResponseBody): Any {
        var delegate: Any? = value
        // Stays empty when the delegate chain ends without a TextResponseBody, and it later
        // becomes the exception detail.
        var nativeBody: String? = ""
        // Walk the "delegate" chain until our own body wrapper is found
        while (delegate != null) {
            if (delegate is TextResponseBody) {
                nativeBody = delegate.text
                break
            } else {
                delegate = ReflectUtils.getFieldValue("delegate", delegate)
            }
        }
        // This value remains when the body has no "err": optInt then yields -10000, code stays
        // -99999, and because -10000 is not 0 the error path runs.
        var code = -99999
        val mediaType = EncryptedBodyConverter.ENCRYPT_MEDIA_TYPE
        try {
            val jsonObject = JSONObject(EncryptedBodyConverter.Decoder.decryptBody(value))
            val errCode = jsonObject.optInt("err", -10000)
            if (errCode != -10000) {
                code = errCode
            }
            val data = jsonObject.optJSONObject("data")
            if (errCode != 0) {
                val message = jsonObject.optString("err_msg")
                val errData = jsonObject.optJSONObject("err_data")?:data

                val handlers = ArrayList<ErrorHandler>()
                handlers.add(BanHandler())
                handlers.add(HttpsRedirectHandler())
                handlers.add(ServerTimeHandler())
                handlers.add(ApiErrorThrower())
                if (handlers.size <= 0) {
                    throw IllegalArgumentException("\u8d8a\u754c\u4e86\uff1aindex:0,size\uff1a" + handlers.size)
                }
                // Starts the chain at the first handler, passing the full list and index 1; if no
                // handler throws, the next line does.
                handlers[0].handle(ChainRequest(handlers, 1, errCode, message, errData))

                throw CustomHttpException(code, message, nativeBody, 0)
            }
            if (data == null) {
                throw JSONException("response data is null")
            }
            if (String::class.java == type) {
                return data.toString()
            }
            // For a class marked with KeyAnnotation, a matching keyed sub-object is parsed
            // instead; a null or empty result falls back to the whole data object.
            if (this.type is Class<*> && this.type.isAnnotationPresent(KeyAnnotation::class.java)) {
                val keyParsed = extractKeyedJson(data)
                if (!TextUtils.isEmpty(keyParsed)) {
                    return gson.fromJson(keyParsed, type)
                }
            }
            val result: Any = gson.fromJson(data.toString(), type)
            HttpStatManager.StatManagerHolder.INSTANCE.onRequestFailed(nativeBody, code, 0, null)
            return result
        } catch (e: DecryptException) {
            throw CustomHttpException(code, e.message, nativeBody, -100001)
        } catch (e: DecompressException) {
            throw CustomHttpException(code, e.message, nativeBody, -100002)
        } catch (e: Throwable) {
            e.printStackTrace()
            // Exceptions already of this type, such as the one thrown after the handler chain,
            // keep their code and message but get nativeBody as detail.
            if (e is CustomHttpException) {
                e.detail = nativeBody
                throw e
            }
            // Anything else, such as malformed JSON or a missing data object, becomes final code
            // -10002 with a message built from the exception.
            throw CustomHttpException(
                code,
                ErrorMessageBuilder.appendMessage(e, StringBuilder("there is a JSONException ")),
                nativeBody,
                -10002
            )
        }
    }

    /**
     * Tries the annotation's keys in order and returns the text of the first value that is a JSON
     * object; for example, keys [a, b] over {a: 1, b: {x: 2}} skip a and return {"x":2}. It
     * returns null if no key matches. The cast requires type to be a Class, which convert checks
     * first.
     */
    fun extractKeyedJson(data: JSONObject): String? {
        val keyAnnotation = type as Class<*>
        val annotationJava = keyAnnotation.getAnnotation(KeyAnnotation::class.java)
        if (annotationJava != null) {
            val keys: Array<String>? = annotationJava.key
            if (keys != null && keys.size > 0) {
                for (key in keys) {
                    if (!data.has(key)) {
                        continue
                    }
                    val jsonObject = data.optJSONObject(key)
                    if (jsonObject != null) {
                        return jsonObject.toString()
                    }
                }
            }
        }
        return null
    }

}
