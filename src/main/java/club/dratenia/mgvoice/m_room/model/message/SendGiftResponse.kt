/*
 * Gson model of a gift-sending response, holding error code, message and error data beside the
 * gift result.
 */
package club.dratenia.mgvoice.m_room.model.message

import androidx.annotation.Keep

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessageBean

import com.google.gson.annotations.SerializedName

import org.json.JSONObject

@Keep
class SendGiftResponse {

    @SerializedName("err")
    var errCode = 0

    @SerializedName("err_msg")
    var errMsg = ""

    @SerializedName("err_data")
    var errData: JSONObject? = null

    var data: GiftMessageBean? = null
        private set

    fun getClientId(): String {
        // With err 0 the client id comes from the gift data; otherwise it comes from err_data's
        // req.cid, and any missing piece yields an empty string.
        return (if (errCode == 0) {
            data?.extra?.clientId
        } else {
            //obj(req=obj(cid=test000001))
            errData?.optJSONObject("req")?.optString("cid")
        }) ?: ""
    }
}
