/*
 * Room chat message whose game payload Gson reads from the "c" key; it takes its sender from that
 * payload and can merge state from an earlier message named by the payload's oldMsgSeq.
 * isNeedUpdateOldMessage answers true only while isMeesageUpdate is false, the payload is present,
 * oldMsgSeq is not blank and msgStatus is 2, 3 or 4. updateMessage then copies pkResult over from
 * the older message and sets isMeesageUpdate, so the same instance never asks for a second merge.
 */
package club.dratenia.mgvoice.m_room.model.message.game.roshambo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.m_room.model.message.BaseRoomMessage
import club.dratenia.mgvoice.m_room.model.message.IChatProcess
import club.dratenia.mgvoice.m_room.model.message.IUserMessage

@Keep
class RoomRoshamboGameMessage : BaseRoomMessage(), IUserMessage, IChatProcess {
    @SerializedName("c")
    var content: RoomRoshamboGame? = null
    private var isMeesageUpdate = false

    companion object {
        private const val TAG = "roshambo"
    }

    override fun getFromUser(): User? = content?.initiatorUser

    override fun canShowOnScreen(): Boolean = true

    /**
     * Consumed when msgStatus is 3 or 4 or pkResult is 4. A message with no payload returns false.
     * For example, msgStatus 1 with pkResult 4 returns true through the first check.
     */
    override fun consumeMessage(): Boolean {
        content ?: return false
        if (content?.msgStatus == 3 || content?.pkResult == 4) {
            return true
        }
        if (content?.msgStatus == 4) {
            return true
        }
        return false
    }

    override fun oldMessageSeq(): String? = this.content?.oldMsgSeq

    private fun copy(): RoomRoshamboGameMessage {
        val copyMessage = RoomRoshamboGameMessage()
        copyMessage.content = this.content
        copyMessage.messageType = this.messageType
        copyMessage.seq = this.seq
        copyMessage.messageId = this.messageId
        copyMessage.onLineNumber = this.onLineNumber
        copyMessage.messageErrorInfo = this.messageErrorInfo
        copyMessage.versionInfo = this.versionInfo
        return copyMessage
    }

    /**
     * After a successful updateMessage the flag is set, so a repeated call returns false even if
     * the status still matches.
     */
    override fun isNeedUpdateOldMessage(): Boolean {
        //新消息已经更新过了，直接跳过
        if (isMeesageUpdate) {
            return false
        }
        //新消息没有数据
        if (this.content == null) {
            return false
        }
        val oldSeq = oldMessageSeq()
        //新消息未携带原消息Seq 或 为空白字符串,因此新消息不需要更新旧消息
        if (oldSeq.isNullOrBlank()) {
            return false
        }
        if (content!!.msgStatus == 2 ||
            content!!.msgStatus == 3 ||
            content!!.msgStatus == 4
        ) {
            return true
        }
        return false
    }

    /**
     * Tests the same msgStatus 3 or pkResult 4 pair as the first check in consumeMessage.
     */
    fun isExpiredMsg(): Boolean {
        return content?.msgStatus == 3 ||
                content?.pkResult == 4
    }

    /**
     * Effectively true only when pkResult equals 1.
     */
    fun isPkResultInit(): Boolean {
        return content?.pkResult == 1 && content?.pkResult != 0
    }

    override fun setFromUser(user: User) {
        this.content?.initiatorUser = user
    }

    fun setMeesageUpdate(meesageUpdate: Boolean) {
        isMeesageUpdate = meesageUpdate
    }

    fun isMeesageUpdate() = isMeesageUpdate

    /**
     * If the old pkResult is anything but 1, it is copied into this payload. If the old message is
     * expired, pkResult is then forced to 4, overriding that copy. Example: old msgStatus 3 with
     * pkResult 2 copies 2 and then sets 4. A null, foreign or payload-less old message returns
     * before the flag is set. A null payload on this message still sets the flag.
     */
    override fun updateMessage(oldMessage: BaseRoomMessage?) {
        if (oldMessage == null || oldMessage !is RoomRoshamboGameMessage) {
            return
        }
        val oldMsgContent = oldMessage.content ?: return
        if (!oldMessage.isPkResultInit()) {
            this.content?.let {
                it.pkResult = oldMsgContent.pkResult
            }
        }
        if (oldMessage.isExpiredMsg()) {
            this.content?.let {
                it.pkResult = 4
            }
        }
        isMeesageUpdate = true
    }

    fun log(): String? = content?.toString()

    /**
     * The status text comes from RoshamboMsgStatus and is followed by seq.
     */
    fun msgAnchor(): String =
        "猜拳pk消息[${RoshamboMsgStatus.companion.gameStatusStr(content?.msgStatus)}-${seq}]"

    /**
     * Equality needs the same runtime class, super equality and an equal payload. isMeesageUpdate
     * plays no part, and hashCode mixes the same two parts.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as RoomRoshamboGameMessage

        if (content != other.content) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (content?.hashCode() ?: 0)
        return result
    }
}
