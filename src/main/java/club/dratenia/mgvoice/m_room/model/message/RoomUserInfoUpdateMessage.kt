/*
 * Handles a room message reporting user info changes, which is never shown on screen. Gson fills
 * userInfoUpdate from "c", and parseData must then run to turn it into a JsonObject, since
 * needUpdateUserShutUp reads only that cached tree. The check walks each entry under "update_user"
 * and reports whether any entry carried an "inroom_shutup" flag, along with that flag and the
 * entry's key.
 */
package club.dratenia.mgvoice.m_room.model.message

import android.content.Context

import androidx.annotation.Keep

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

@Keep
class RoomUserInfoUpdateMessage : RoomCommonMessage(), IChatProcess {

    private var jsonObject: JsonObject? = null

    @SerializedName("c")
    var userInfoUpdate: Any? = null

    /**
     * Calls back once per entry of the "update_user" object; if parseData never built the tree it
     * calls back once with nulls, and if the key is absent it never calls back.
     */
    private fun commonParse(callback: (String?, JsonElement?) -> Unit) {
        if (jsonObject != null) {
            if (
                jsonObject!!.has("update_user")
            ) {
                val userObjectNode = jsonObject!!.get("update_user")
                if (userObjectNode != null) { // 遍历用户节点下面的数据
                    val userObject = userObjectNode.asJsonObject
                    val setEntries: Set<Map.Entry<String, JsonElement>> = userObject.entrySet()
                    for ((key: String, value: JsonElement?) in setEntries) {
                        callback.invoke(key, value)
                    }
                }
            }
        } else {
            callback.invoke(null, null)
        }
    }

    /**
     * 是否更新用户禁言通知
     * @return [Boolean] 是否更新禁言消息 ， [Boolean] 用户是否被禁言
     */
    fun needUpdateUserShutUp(): Triple<Boolean, Boolean, String> {
        var result = false
        var shutUp = false
        var reason = ""
        commonParse { key, value ->
            if (key.isNullOrEmpty() || value == null) {
                result = false
            }
            // Each value must be a JSON object, since asJsonObject throws otherwise; later entries
            // overwrite earlier ones, so with several shut-up entries the last one wins.
            if (value?.asJsonObject?.has("inroom_shutup") == true) {
                reason = key ?: ""
                shutUp = value.asJsonObject.get("inroom_shutup")?.asBoolean ?: false
                result = true
            }
        }
        return Triple(result, shutUp, reason)
    }

    override fun getMessageShowContent(context: Context): CharSequence? {
        return null
    }

    override fun canShowOnScreen(): Boolean {
        return false
    }

    fun parseData() {
        userInfoUpdate?.let {
            // toJsonTree re-serialises whatever Gson read into the untyped field, so "c" must have
            // been a JSON object for asJsonObject to succeed.
            jsonObject = Gson().toJsonTree(it).asJsonObject
        }
    }

}
