package common

import app.net.CommonHeaders
import org.json.JSONObject

/**
 * The common request params (the app's common headers: uid, token, device, locale ...) as one JSON object, for
 * uploads sent outside the API client (InstrumentStat.reportInstruments).
 */
object CommonUtils {
    @JvmStatic
    fun getCommonParams(): JSONObject? {
        val params = JSONObject()
        for ((name, value) in CommonHeaders.HeaderBuilder.defaultHeaders()) {
            params.put(name, value)
        }
        return params
    }
}
