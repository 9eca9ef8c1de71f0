/*
 * One ranking row: position, score as text and the ranked user's info, all defaulting to null.
 */
package club.dratenia.mgvoice.m_room.model.gold_wheel

import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.core.model.UserInfo

data class GoldWheelRankItem (
    val rank : Int ?= null,//排名
    val score : String ?= null,//排名值
    @SerializedName("user_info") var userInfo: UserInfo?=null,
)
