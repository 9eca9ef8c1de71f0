/*
 * Holds the server's reply to a dial, which Gson reads from snake_case keys. Its methods derive
 * the caller-image flag and the free flag from descImg.
 */
package club.dratenia.mgvoice.ovo.call.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DialResult(
    @SerializedName("room_id")
    val roomId: String?,
    @SerializedName("stream_id")
    val streamId: String?,
    @SerializedName("fee_desc")
    val feeDesc: String?,
    @SerializedName("desc_img")
    val descImg: Int? = 0, // 0:不显示 1:主叫显示 2:被叫显示
    @SerializedName("cost_src")
    val costSrc: Int?,
){
    fun isCallerShowFreeImg(): Boolean {
        return descImg != null && descImg == 1
    }

    /**
     * A null descImg counts as 0, so only a value of 1 or 2 makes the call free.
     */
    fun isFree(): Boolean {
        return (descImg ?: 0) != 0
    }

    /**
     * These use the same 0, 1 and 2 values that descImg takes.
     */
    companion object {
        //        0:不免费 1:我免费 2:对方免费
        const val COIN = 0
        const val IPayedForFree = 1
        const val ReceiverPayedForFree = 2
    }
}
