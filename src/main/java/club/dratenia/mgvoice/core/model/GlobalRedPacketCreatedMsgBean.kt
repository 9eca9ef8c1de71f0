/*
 * Holds a message about a newly created red packet; Gson's SerializedName maps snake_case keys
 * such as bag_id and lucky_bag_info onto these properties.
 */
package club.dratenia.mgvoice.core.model

import androidx.annotation.Keep

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming the class, so reflective JSON mapping still
 * finds its fields.
 */
@Keep
data class GlobalRedPacketCreatedMsgBean(

    @SerializedName("bag_id")
    val bagId: Int = 0,

    val coin: Int = 0,

    @SerializedName("is_global")
    val isGlobal: Boolean = false,

    val split: Int = 0,

    val user: User? = null,

    @SerializedName("room_id")
    val roomID: String = "",

    val title: String = "",

    @SerializedName("lucky_bag_info")
    val redPacketInfo: RedPacketInfo? = null,

    val deeplink: String = "",

    @SerializedName("room_show_id")
    val roomShowID: String = ""
)
