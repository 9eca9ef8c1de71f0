/*
 * Chat message model that Gson fills from the type, client_id, fid, tid, session_type, ts and data
 * fields, and that UI code observes as a LiveData of Int codes. The state setter posts 1, the
 * ignoreFlag setter and copy post 3, and updateMediaProgress posts 2. contactId is derived from a
 * user id at construction and again by setMyId. getMessageSummary turns the payload into preview
 * text, and equality uses localId alone.
 */
package club.dratenia.mgvoice.m_message.message

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.google.gson.annotations.SerializedName

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.observe.EventObservable
import club.dratenia.mgvoice.core.model.observe.LiveDataObservable

import app.common.resource.ResourceHelper

import app.common.context.AppContextHolder

import com.blankj.utilcode.util.EncryptUtils

import app.util3.ReceiveGiftRecorder
import app.util3.ServerClock

import qsbk.app.chat.common.utils.gson.GsonExclude

import color.ColorResolver

import java.util.Locale

/**
 * Keeps the class and its members through code shrinking, so that Gson can still construct it by
 * reflection.
 */
@Keep
open class IMChatMessage(
    @SerializedName("type") override var type: Int,
    myId: String,
    @SerializedName("client_id") var localId: String,
    @SerializedName("fid") var fromId: String, // 消息发送者的 Id
    @SerializedName("tid") var toId: String, // 消息接受者的 Id
    @SerializedName("session_type") var sessionType: String,
    @SerializedName("ts") var timeMs: Long
) : IMBaseMessage(type), EventObservable<Int> {

    /**
     * Polymorphic payload. Its concrete subtype drives isSendGiftMessage and getMessageSummary,
     * and a null payload makes needIncreaseUnreadNum and needCreateSession return false.
     */
    @SerializedName("data")
    var data: IMData? = null

    /**
     * Holds one of the STATE_ constants. Every assignment posts 1, even one that keeps the same
     * value, so markOppositeRead, markAsDelete and copy all notify observers.
     */
    var state: Int = 0
        set(value) {
            field = value
            postValue(1)
        }

    @GsonExclude
    @SerializedName("is_new")
    var isNew: Boolean? = false

    /**
     * All EventObservable methods below delegate to this instance.
     */
    @GsonExclude
    private val liveDataObservable = LiveDataObservable<Int>()
    // 媒体进度信息
    @GsonExclude
    var sendInfo = IMSendInfo()

    /**
     * Defaults to true. justIgnore counts only an exact true, so null means not ignored. Each
     * assignment posts 3.
     */
    @SerializedName("ignore")
    var ignoreFlag: Boolean? = true
        set(value) {
            field = value
            postValue(3)
        }

    /**
     * Computed once from the constructor's myId. If myId matches neither id, it stays empty until
     * setMyId recomputes it.
     */
    @GsonExclude
    var contactId = getOtherId(myId, toId, fromId)

    /**
     * Leaves localId empty, so all messages built this way compare equal unless localId is set
     * later.
     */
    constructor(type: Int, myId: String, fromId: String, toId: String, sessionType: String, timeMs: Long) :
            this(type, myId, "", fromId, toId, sessionType, timeMs) {
    }

    /**
     * Sets all ids empty and type and state to 0, and takes the timestamp from
     * ServerClock.elapsedMillis.
     */
    constructor() : this(0, "", "", "", "", "", ServerClock.getInstance().elapsedMillis)

    companion object {
        // 定义状态
        const val STATE_UNKNOW = 0
        const val STATE_SENDING = 1
        const val STATE_SENT = 2
        const val STATE_UNREAD = 3
        const val STATE_READ = 4
        const val STATE_ERROR = 5
        const val STATE_DELETE = 6
        const val STATE_OPPOSITE_READ = 7
        // Concatenates the arguments with no separator before hashing, so ("ab","c") and
        // ("a","bc") give the same key. The MD5 hex string is then lowercased.
        fun buildHashKey(vararg strings: String): String {
            val builder = StringBuilder()
            for (string in strings) {
                builder.append(string)
            }
            return EncryptUtils.encryptMD5ToString(builder.toString()).lowercase(Locale.ENGLISH)
        }

        /**
         * @return contactId
         */
        fun getOtherId(myId: String, toId: String, fromId: String): String {
            // Checks toId first. With myId "a", fromId "a" and toId "b" the result is "b". If myId
            // matches both ids, fromId is returned, and if it matches neither, the result is
            // empty.
            return when (myId) {
                toId -> fromId
                fromId -> toId
                else -> ""
            }
        }
    }

    fun isForChat(): Boolean {
        // Every type except 104 counts.
        return type != 104
    }

    fun toContactId(myUserId: String): String {
        return getOtherId(myUserId, toId, fromId)
    }

    fun isFromMe(myUserId: String): Boolean {
        return fromId == myUserId
    }

    /**
     * Reads the signed-in id from UserCenterManager on each access, not the constructor's myId.
     */
    val isFromMe: Boolean
        get() = isFromMe(UserCenterManager.getId())

    fun isToMe(myUserId: String): Boolean {
        return toId == myUserId
    }

    // 和本人有关
    fun isMine(myUserId: String): Boolean {
        return isToMe(myUserId) || isFromMe(myUserId)
    }

    fun justIgnore(): Boolean {
        return ignoreFlag == true
    }

    fun isSendGiftMessage(): Boolean {
        return data is IMChatGift
    }

    fun isSendMgsFail(): Boolean {
        // STATE_UNKNOW also counts, so a message whose state is still the initial 0 reports a
        // failure.
        return state == STATE_ERROR || state == STATE_UNKNOW
    }

    fun isSending(): Boolean {
        return state == STATE_SENDING
    }

    fun isSent(): Boolean {
        return state == STATE_SENT
    }

    fun isOppositeRead(): Boolean {
        return state == STATE_OPPOSITE_READ
    }

    fun markOppositeRead() {
        state = STATE_OPPOSITE_READ
    }

    fun isDelete(): Boolean {
        return state == STATE_DELETE
    }

    fun markAsDelete() {
        state = STATE_DELETE
    }

    /**
     * Copies only state, data, sequence numbers and timestamp; ids, type, localId and ignoreFlag
     * stay as they are. The state assignment already posts 1, so observers receive two events.
     */
    fun copy(other: IMChatMessage) {
        state = other.state
        data = other.data
        preSeq = other.preSeq
        thisSeq = other.thisSeq
        timeMs = other.timeMs
        postValue(3)
    }

    fun noMQTT(): Boolean {
        return isSendGiftMessage()
    }

    /**
     * Colors red the first n characters, where n is the length of im_gift_receive as returned by
     * ResourceHelper. With no argument the spannable is that same text, so all of it is colored.
     */
    private fun getSpannableString(spannableString: SpannableString? = null): CharSequence {
        val receiveGift = ResourceHelper.getString2(R.string.im_gift_receive)
        val spannable = spannableString ?: SpannableString(AppContextHolder.context.getString(R.string.im_gift_receive))
        spannable.setSpan(ForegroundColorSpan(ColorResolver.getColor(AppContextHolder.context!!, R.color.red)),0,receiveGift.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    fun getMessageSummary(): CharSequence {
        val message: CharSequence? = when (data) {
            is IMImage    -> AppContextHolder.context.getString(R.string.im_photo)    /*图片    */
            is IMText     -> (data as IMText).text                        /*文本    */

            is IMVoice    -> AppContextHolder.context.getString(R.string.im_voice)    /*语音    */
            is IMVideo    -> AppContextHolder.context.getString(R.string.im_video)    /*视频    */

            /*官方通知*/
            is IMOfficialText        -> (data as IMOfficialText).content        /*通知文本    */
            is IMOfficialText2       -> (data as IMOfficialText2).content?.localText ?: ""
            is IMOfficialTextBigImage-> (data as IMOfficialTextBigImage).title        /*通知图片（大图）*/
            is IMOfficialTextLittleImage -> (data as IMOfficialTextLittleImage).content/*通知图片（小图）*/
            is IMOfficialCue         -> (data as IMOfficialCue).title

            /* 礼物 */
            is IMChatGift -> {
                // A gift the current user sent shows the plain send text, and a received gift
                // shows the red receive text.
                if (isFromMe(UserCenterManager.getId())) {
                    AppContextHolder.context.getString(R.string.im_gift_send)
                } else {
                    getSpannableString()
                }
            }

            is IMSysContent          -> if ((data as IMSysContent).needCreateSessionAndUnread()) (data as IMSysContent).content ?: "" else ""
            is IMGoodSendInfo        -> {

                (data as IMGoodSendInfo).content?.localText ?: AppContextHolder.context.getString(R.string.unknown)

            }
            is IMAskGoodInfo         -> {
                (data as IMAskGoodInfo).content?.localText ?: AppContextHolder.context.getString(R.string.unknown)
            }/*求赞通知     */

            is IMUserCard            -> "["+ResourceHelper.getString2(R.string.information) + "]"

            is IMPartyInfo           -> "["+ResourceHelper.getString2(R.string.party_info)+"]"

            is IMOvoContent          -> ResourceHelper.getString2(R.string.ovo)
            is IMCpInviteInfo        -> "["+ResourceHelper.getString2(R.string.userhome_cp_contact)+"]"

            is IMCpTips          -> (data as IMCpTips).content ?: ""

            is IMCpCertificateInfo   -> (data as IMCpCertificateInfo).content ?: ""

            is IMCreateAgencyInviteInfo -> (data as IMCreateAgencyInviteInfo).content ?: ""
            is IMCommonInviteInfo       -> (data as IMCommonInviteInfo).content ?: ""

            is IMPKInviteInfo -> {
                "[PK邀请]"
            }

            is IMExplodeCrystalNotice -> (data as IMExplodeCrystalNotice).content

            is IMTemplateActivityRankReward -> (data as IMTemplateActivityRankReward).content

            else                     -> "["+AppContextHolder.context.getString(R.string.unknown)+"]"
        }
        // A non-gift message from another user whose fromId is marked true in
        // ReceiveGiftRecorder.cache gets a red receive-text prefix. For example, a text payload
        // "hi" becomes that receive text followed by " hi".
        return if (data !is IMChatGift && !isFromMe(UserCenterManager.getId())) {
            if (ReceiveGiftRecorder.cache[fromId] == true) {
                getSpannableString(SpannableString(StringBuffer(AppContextHolder.context.getString(R.string.im_gift_receive)).append(" ").append(message)))
            } else {
                message!!
            }
        } else {
            message!!
        }
    }

    fun isStateCanGiftPlay(): Boolean {
        return state == STATE_UNREAD
    }

    override fun getLiveData(): LiveData<Int> = liveDataObservable.liveData

    override fun observe(owner: LifecycleOwner, observer: Observer<Int>) {
        liveDataObservable.observe(owner, observer)
    }

    override fun observeForever(observer: Observer<Int>) {
        liveDataObservable.observeForever(observer)
    }

    override fun removeObserver(observer: Observer<Int>) {
        liveDataObservable.removeObserver(observer)
    }

    override fun postValue(observer: Int) {
        liveDataObservable.postValue(observer)
    }

    /**
     * Values of 0 or below, including the default -1, leave the stored progress unchanged, so one
     * call can update just one side. 2 is posted even when nothing changed.
     */
    fun updateMediaProgress(localProcess: Int = -1, uploadProcess: Int = -1) {
        if (localProcess > 0) {
            sendInfo.mediaLocalProcess = localProcess
        }

        if (uploadProcess > 0) {
            sendInfo.mediaUploadProgress = uploadProcess
        }

        postValue(2)
    }

    /**
     * Recomputes contactId for the given user, since the constructor's myId may not have matched
     * either id.
     */
    fun setMyId(userId: String) {
        // 设置 userId
        contactId = toContactId(userId)
    }

    fun canDelete(): Boolean {
        return IMConstants.canDelete(this)
    }

    fun canBeDisplayWell(): Boolean {
        return IMConstants.displayWell(this)
    }

    fun needIncreaseUnreadNum(): Boolean {
        // Only an unread message can count, and then the payload decides.
        return if (state == STATE_UNREAD) {
            data?.needAddUnreadNum() ?: false
        } else {
            false
        }

    }

    fun needCreateSession(): Boolean {
        return data?.needCreateSession() ?: false
    }

    override fun toString(): String {
        return localId
    }

    /**
     * Identity is localId alone, so two instances with the same client_id are equal whatever their
     * state or payload.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }

        if (other === this) {
            return true
        }

        return if (other is IMChatMessage) {
            localId == other.localId
        } else false
    }

    override fun hashCode(): Int {
        return localId?.hashCode() ?: 0
    }
}
