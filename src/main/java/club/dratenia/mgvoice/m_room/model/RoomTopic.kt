/*
 * Holds a room topic from JSON, checks that it is usable, and reports send and show events to
 * statistics. A topic counts as valid only when both text and tabKey are non-empty.
 */
package club.dratenia.mgvoice.m_room.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import java.util.HashMap

@Keep
class RoomTopic {
    @SerializedName("id")
    var id: String? = null

    //  模版key
    @SerializedName("tab_key")
    var tabKey: String? = null

    @SerializedName("text")
    var text: String? = null

    /**
     * Per-instance flag so that the show event is reported only once; nothing shown resets it.
     */
    var _isShown: Boolean = false


    fun isValid(): Boolean = !text.isNullOrEmpty() && !tabKey.isNullOrEmpty()

    fun statSend(enterWay: String) {
        SalamStatManager.getInstance().statEvent("torririx_sendTopic",
                HashMap<String, Any>().apply {
                    // A null id is sent as an empty string.
                    put("torririx_topicId_var", id ?: "")
                    put("torririx_enterWay_var", enterWay)
                })
    }

    /**
     * Does nothing once this topic has been reported as shown.
     */
    fun statShow(index: Int) {
        if (_isShown) {
            return
        }
        SalamStatManager.getInstance().statEvent("torririx_recomTopicShow",
                HashMap<String, Any>().apply {
                    put("torririx_topicId_var", id ?: "")
                    // The index is zero-based and is reported one-based, so index 0 becomes "1".
                    put("torririx_positionRank_var", (index + 1).toString())
                })
        _isShown = true
    }

    interface OnTopicClickListener {
        fun onTopicClick(topic: RoomTopic)

    }

}
