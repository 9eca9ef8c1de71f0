/*
 * Models one instant-messaging chat message that Gson maps from its JSON keys and Room stores,
 * except the fields marked @Ignore. Its lifecycle is the integer state, compared against the
 * STATE_ constants in the companion. Setters and update methods push an Int through the delegated
 * LiveDataObservable so that observers can refresh. contactId is derived from the current user's
 * id and the sender/receiver pair, and equality and hashing rest on localId alone. The companion
 * also hashes id parts into local ids and forwards message creation to IMMessageFactory.
 */
package club.dratenia.mgvoice.core.model.message

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

import androidx.annotation.ColorInt
import androidx.annotation.Keep
import androidx.core.content.ContextCompat

import app.common.context.AppContextHolder
import app.common.resource.ResourceHelper
import androidx.room.Ignore

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import app.util3.ReceiveGiftRecorder
import app.util3.ServerClock
import club.dratenia.mgvoice.core.model.message.observe.EventObservable
import club.dratenia.mgvoice.core.model.message.observe.LiveDataObservable

import com.blankj.utilcode.util.EncryptUtils
import com.google.gson.annotations.SerializedName

import java.util.Locale

/**
 * EventObservable<Int> is implemented by delegation to a LiveDataObservable created for each
 * instance, and every postValue call in this class goes to it.
 */
@Keep
open class IMChatMessage(
    type: Int,
    myId: String,
    localId: String,
    fid: String,
    tid: String,
    sessionType: String,
    timeMs: Long
) : IMBaseMessage(type), EventObservable<Int> by LiveDataObservable<Int>() {

    /**
     * 消息唯一ID
     */
    @SerializedName(value = "client_id")
    var localId: String = localId

    /**
     * 消息类型
     */
    @SerializedName(value = "type")
    @JvmField
    var type: Int = type

    override fun getType(): Int = type

    /**
     * 发送者ID
     */
    @SerializedName(value = "fid")
    var fromId: String = fid

    /**
     * 接收者ID
     */
    @SerializedName(value = "tid")
    var toId: String = tid

    /**
     * 会话类型
     */
    @SerializedName(value = "session_type")
    var sessionType: String = sessionType

    /**
     * 消息实体
     */
    @SerializedName(value = "data")
    var data: IMData? = null

    /**
     * 标记：消息时间
     */
    @SerializedName("ts")
    var timeMs: Long = timeMs

    /**
     * 标记：发送方是否为新用户
     */
    @SerializedName("is_new")
    @Ignore
    var isNew: Boolean? = false

    /**
     * 发送信息，专门用于发送的时候信息同步
     */
    @Ignore
    var sendInfo: IMSendInfo = IMSendInfo()

    /**
     * 是否忽略该消息
     */
    @SerializedName(value = "ignore")
    var ignoreFlag: Boolean? = true
        set(value) {
            // Any assignment, null included, posts STATE_UNREAD to observers rather than a value
            // taken from the flag.
            field = value
            postValue(STATE_UNREAD)
        }

    /**
     * 标记：消息状态
     */
    var state: Int = STATE_UNKNOW
        set(value) {
            // Every assignment posts STATE_SENDING, whatever value was set, so observers learn
            // that something changed but must read state for the real value.
            field = value
            postValue(STATE_SENDING)
        }

    /**
     * 联系人ID
     */
    @Ignore
    var contactId: String = toContactId(myId, toId, fromId)

    /**
     * 是否需要增加未读数
     */
    fun needIncreaseUnreadNum() = state == STATE_UNREAD && data?.needAddUnreadNum() ?: false

    /**
     * 是否需要创建会话
     */
    fun needCreateSession() = data?.needCreateSession() ?: false

    /**
     * 是否忽略
     */
    fun justIgnore(): Boolean = ignoreFlag == true

    /**
     * 是否是礼物信息
     */
    fun isSendGiftMessage(): Boolean {
        return data is IMChatGift
    }

    /**
     * 礼物消息是否可以播放
     */
    fun isStateCanGiftPlay(): Boolean {
        return state == STATE_UNREAD
    }

    /**
     * Colours the first k characters red, where k is the length of the im_gift_receive string.
     * With no argument it colours that label alone; with an argument the label must sit at the
     * start, as getMessageSummary builds it.
     */
    private fun getSpannableString(string: SpannableString? = null): CharSequence {
        @ColorInt
        val color: Int = ContextCompat.getColor(AppContextHolder.context!!, R.color.red)
        val stringLen = AppContextHolder.context.getString(R.string.im_gift_receive).length
        val spannable = string ?: SpannableString(AppContextHolder.context.getString(R.string.im_gift_receive))
        spannable.setSpan(ForegroundColorSpan(color), 0, stringLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    /**
     * 是否可以被显示到界面上
     */
    fun canBeDisplayWell() = IMConstants.INSTANCE.displayWell(this)

    /**
     * 是否可以删除
     */
    fun canDelete() = IMConstants.INSTANCE.canDelete(this)

    /**
     * 是否不需要mqtt传输
     */
    fun noMQTT() = isSendGiftMessage()

    /**
     * All ids are empty and timeMs comes from ServerClock. Because localId is empty, equals treats
     * all such messages as equal until localId is assigned.
     */
    constructor() : this(0, "", "", "", "", "", ServerClock.getInstance().elapsedMillis)

    /**
     * Leaves localId empty, so the caller must set it before equality or hashing mean anything.
     */
    constructor(
        type: Int,
        myId: String,
        fid: String,
        tid: String,
        sessionType: String,
        timeMs: Long
    ) : this(
        type, myId, "", fid, tid, sessionType, timeMs
    )

    /**
     * 更新发送的时候的状态
     */
    fun updateMediaProgress(localProcess: Int = -1, uploadProgress: Int = -1) {
        // Only positive values replace stored progress, so the -1 defaults and 0 leave a field
        // unchanged. For example, updateMediaProgress(uploadProgress = 40) sets upload to 40 and
        // keeps mediaLocalProcess.
        if (localProcess > 0) {
            sendInfo.mediaLocalProcess = localProcess
        }
        if (uploadProgress > 0) {
            sendInfo.mediaUploadProgress = uploadProgress
        }
        // Posted on every call, even when neither progress value changed.
        postValue(STATE_SENT)
    }

    /**
     * Takes state, payload, sequence numbers and time from another copy, while localId, the ids
     * and sendInfo stay as they are. The state assignment already posts STATE_SENDING through its
     * setter, and STATE_UNREAD follows once all fields are set.
     */
    fun copy(another: IMChatMessage) {
        state = another.state
        data = another.data
        preSeq = another.preSeq
        thisSeq = another.thisSeq
        timeMs = another.timeMs
        postValue(STATE_UNREAD)
    }

    fun markOppositeRead() {
        state = STATE_OPPOSITE_READ
    }

    /**
     * Treats UserCenterManager.getId() as the current user.
     */
    fun isFromMe(): Boolean {
        return isFromMe(UserCenterManager.getId())
    }

    fun isFromMe(myId: String): Boolean {
        return fromId == myId
    }

    fun isToMe(myId: String): Boolean {
        return toId == myId
    }

    /**
     * True when the user is either the sender or the receiver.
     */
    fun isMine(myId: String): Boolean {
        return isToMe(myId) || isFromMe(myId)
    }

    fun isSending(): Boolean = isSending(state)

    fun isSendMgsFail(): Boolean = isSendMsgFail(state)

    fun isOppositeRead() = state == IMChatMessage.STATE_OPPOSITE_READ

    fun markAsDelete() {
        state = IMChatMessage.STATE_DELETE
    }

    fun isDelete() = state == IMChatMessage.STATE_DELETE

    override fun toString(): String {
        return localId
    }

    fun isSent(): Boolean {
        return state == IMChatMessage.STATE_SENT
    }

    /**
     * 是否是聊天消息，（目前在与  对方聊天栏中显示的非系统消息）
     */
    fun isForChat() = type != 104

    /**
     * Recomputes contactId from the current toId and fromId. This is useful, for example, after
     * the no-arg constructor, which derived it from empty strings.
     */
    fun setMyId(myId: String) {
        this.contactId = toContactId(myId)
    }

    fun toContactId(myId: String) = toContactId(myId, toId, fromId)

    /**
     * A copy with the same localId compares equal whatever its state or data, and hashCode keeps
     * the same rule.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IMChatMessage) return false

        return localId == other.localId
    }

    override fun hashCode(): Int {
        return localId.hashCode()
    }

    /**
     * 消息摘要
     */
    fun getMessageSummary(): CharSequence {
        // Picks a summary by payload type. A null or unlisted payload yields the bracketed unknown
        // label.
        var sb: CharSequence = when (val c = data) {
            is IMText -> c.text
            is IMImage -> AppContextHolder.context.getString(R.string.im_photo)
            is IMVoice -> AppContextHolder.context.getString(R.string.im_voice)
            is IMVideo -> AppContextHolder.context.getString(R.string.im_video)
            is IMOfficialText -> c.content
            is IMOfficialText2 -> c.content?.localText ?: ""
            is IMOfficialTextBigImage -> c.title
            is IMOfficialTextLittleImage -> c.content
            is IMChatGift -> {
                // The sender sees the plain sent-gift text, while a receiver gets the receive
                // label coloured red.
                if (isFromMe()) {
                    AppContextHolder.context.getString(R.string.im_gift_send)
                } else {
                    getSpannableString()
                }
            }
            is IMSysContent -> {
                // System content adds text only when it both creates a session and counts as
                // unread; otherwise the summary is empty.
                if (c.needCreateSessionAndUnread()) {
                    c.content ?: ""
                } else {
                    ""
                }
            }
            is IMGoodSendInfo -> {
                c.content?.localText ?: AppContextHolder.context.getString(R.string.unknown)
            }
            is IMAskGoodInfo -> {
                c.content?.localText ?: AppContextHolder.context.getString(R.string.unknown)
            }

            is IMUserCard -> "[${ResourceHelper.getString2(R.string.information)}]"
            is IMPartyInfo -> "[${ResourceHelper.getString2(R.string.party_info)}]"
            else -> "[${AppContextHolder.context.getString(R.string.unknown)}]"
        }

        // For a non-gift message from a sender marked true in ReceiveGiftRecorder.cache, the
        // summary becomes "<receive label> <summary>". For example, a text "hi" turns into the
        // label, a space, then "hi".
        if (data !is IMChatGift) {
            if (!isFromMe() && ReceiveGiftRecorder.cache[fromId] == true) {
                val builder = StringBuffer(AppContextHolder.context.getString(R.string.im_gift_receive))
                builder.apply {
                    append(" ")
                    append(sb)
                }
                // Passing the built string keeps the red span at index 0, covering only the
                // label's length and leaving the space and the original summary uncoloured.
                sb = getSpannableString(SpannableString(builder))
            }

        }
        return sb
    }

    companion object {

        /**
         * 消息未知
         */
        const val STATE_UNKNOW = 0

        /**
         * 消息发送的中
         */
        const val STATE_SENDING = 1

        /**
         * 消息已发送
         */
        const val STATE_SENT = 2

        /**
         * 消息未读
         */
        const val STATE_UNREAD = 3

        /**
         * 消息已读
         */
        const val STATE_READ = 4

        /**
         * 消息错误
         */
        const val STATE_ERROR = 5

        /**
         * 消息被删除
         */
        const val STATE_DELETE = 6

        /**
         * 对方已读
         */
        const val STATE_OPPOSITE_READ = 7

        /**
         * Joins the parts with no separator and returns the lowercase hex MD5. As a result, ("ab",
         * "c") and ("a", "bc") give the same id.
         */
        fun getLocalId(vararg item: String): String {
            return StringBuilder().apply {
                item.forEach { s ->
                    append(s)
                }
            }.let {
                EncryptUtils.encryptMD5ToString(it.toString()).lowercase(Locale.ENGLISH)
            }
        }

        fun newTextMessage(
            myId: String, fromId: String, toId: String, sessionType: String, text: IMText
        ): IMChatMessage {
            // Creation is forwarded to IMMessageFactory; the gift and image variants below take no
            // fromId.
            return IMMessageFactory.Companion().newTextMessage(myId, fromId, toId, sessionType, text)
        }

        fun newGiftMessage(
            myId: String, toId: String, sessionType: String, gift: IMChatGift
        ): IMChatMessage {
            return IMMessageFactory.Companion().newGiftMessage(myId, toId, sessionType, gift)
        }

        fun newImageMessage(
            myId: String, toId: String, sessionType: String, image: IMImage
        ): IMChatMessage {
            return IMMessageFactory.Companion().newImageMessage(myId, toId, sessionType, image)
        }

        /**
         * Returns the other party. For example, with myId "u1", toId "u1" and fromId "u2" the
         * result is "u2"; if myId matches neither, the result is an empty string.
         */
        fun toContactId(myId: String, toId: String, fromId: String): String {
            return when (myId) {
                toId -> fromId
                fromId -> toId
                else -> ""
            }
        }

        /**
         * STATE_UNKNOW also counts as failure, so a message whose state was never set reports
         * failed.
         */
        fun isSendMsgFail(state: Int): Boolean = (state == IMChatMessage.STATE_ERROR || state == IMChatMessage.STATE_UNKNOW)

        fun isSending(state: Int): Boolean = state == IMChatMessage.STATE_SENDING
    }
}
