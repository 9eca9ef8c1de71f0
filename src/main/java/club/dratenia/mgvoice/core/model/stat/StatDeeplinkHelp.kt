/*
 * Turns a deeplink's extra query parameter into a stat event: the parsed map's eventId names the
 * event, and every other non-null entry becomes a string parameter passed to SalamStatManager.
 */
package club.dratenia.mgvoice.core.model.stat

import android.net.Uri
import app.common.context.JsonUtils
import club.dratenia.mgvoice.core.stat.api.SalamStatManager

object StatDeeplinkHelp {
    private const val KEY_EVENT_ID = "eventId"

    fun handleDeeplinkStatEvent(uri: Uri) {
        try {
            // Nothing is reported when extra is missing, does not parse to a map, or has no String
            // eventId.
            uri.getQueryParameter("extra")?.let { getExtra ->
                JsonUtils.fromJson(Map::class.java, getExtra)?.let { innerMap ->
                    //解码后的字符串中应该有个eventId
                    if (innerMap.keys.contains(KEY_EVENT_ID)) {
                        innerMap[KEY_EVENT_ID]?.let { it ->
                            if (it is String) {
                                val eventId = it
                                // LinkedHashMap keeps entry order, e.g. extra
                                // {"eventId":"a","page":"x"} reports event a with params {page=x}.
                                val eventParams = LinkedHashMap<String, Any>()
                                //添加事件需要上报的参数
                                for (entry in innerMap.entries) {
                                    if (entry.key != KEY_EVENT_ID && entry.key != null && entry.value != null) {
                                        eventParams[entry.key.toString()] = entry.value.toString()
                                    }
                                }
                                SalamStatManager.getInstance().statEvent(eventId, eventParams)
                            }
                        }
                    }
                }
            }
        } catch (e: UnsupportedOperationException) {
            e.printStackTrace()
        }
    }
}
