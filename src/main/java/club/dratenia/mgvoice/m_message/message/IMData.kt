package club.dratenia.mgvoice.m_message.message

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import qsbk.app.chat.common.utils.gson.GsonExclude

@Keep
open class IMData constructor(@SerializedName("_data_type")@GsonExclude var dataType: Int = Int.MAX_VALUE) {

    @SerializedName("is_incr_unread")
    var isIncrUnread: Int? = 1

    @SerializedName("is_create_session")
    var isCreateSession: Int? = 1

    // 如果该变量不为NUll,表示服务器有设置，根据服务器回传
    // 如果该变量为NUll,表示服务器没有设置，则转过来客户端自定义idea
    open fun needCreateSession(): Boolean = (isCreateSession != null && isCreateSession == 1) || isCreateSession == null


    open fun needAddUnreadNum(): Boolean = (isIncrUnread ?: 1) != 0 || isCreateSession == null

    open fun needCreateSessionAndUnread(): Boolean = needCreateSession() && needAddUnreadNum()

    open fun isNeedReportPushMessage(): Boolean = false

    open fun reportPushId(): String? = null
}
