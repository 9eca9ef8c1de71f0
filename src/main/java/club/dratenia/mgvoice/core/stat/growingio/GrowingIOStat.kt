/*
 * Turns an event's map into a JSONObject, returning at once for an empty event id and skipping
 * null or empty keys and null values. Values that JSONObject rejects are skipped too, and user
 * events do nothing.
 */
package club.dratenia.mgvoice.core.stat.growingio

import club.dratenia.mgvoice.core.stat.api.DefaultIStat

import org.json.JSONException
import org.json.JSONObject

class GrowingIOStat() : DefaultIStat() {
    override fun statEvent(eventId: String, map: Map<String, Any?>) {
        if (eventId.isEmpty()) {
            return
        }
        val entrys = map.entries
        val json = JSONObject()
        for (entry in entrys) {
            val key = entry.key
            val value = entry.value
            if (key.isNullOrEmpty() || value == null) continue
            try {
                json.put(key, value)
            } catch (e: JSONException) {
                // 无法写入的值直接忽略
            }
        }
    }

    override fun statUserEvent(eventId: String, value: String) {
        // DO NOTHING
    }

}
