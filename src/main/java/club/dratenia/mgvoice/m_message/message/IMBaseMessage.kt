/*
 * Base of the message classes. It holds the numeric type and the sequence and sync fields that
 * subclasses inherit. Both sequence numbers start at 0 and syncType starts at "s" until it is set.
 */
package club.dratenia.mgvoice.m_message.message

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import qsbk.app.chat.common.utils.gson.GsonExclude

@Keep
open class IMBaseMessage(
    @Transient @SerializedName("type")
    open val type: Int
) {

    @GsonExclude
    @SerializedName("need_sync")
    var needSync : Boolean = false

    @GsonExclude
    @SerializedName("pre_seqid")
    var preSeq: Long = 0

    @GsonExclude
    @SerializedName("this_seqid")
    var thisSeq: Long = 0

    // 默认同步类型
    @GsonExclude
    @SerializedName("sync_type")
    var syncType: String = "s"
}
