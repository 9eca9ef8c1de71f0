/*
 * Gson-mapped mic option from a room's mic list, Serializable so it can be passed whole, with
 * copyWith for building changed copies.
 */
package club.dratenia.mgvoice.m_room.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class RoomMikeListItemBean(
    @SerializedName("mic_id")
    val micId: Int = 0,
    @SerializedName("mic_count")
    val micCount: Int = 0,
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("desc_text")
    val descText: String? = null,
    @SerializedName("preview_img")
    val previewImg: String? = null,
    @SerializedName("in_use")
    var inUse: Boolean = false,
    @SerializedName("price")
    val price: Long = 0L
) : Serializable {
    /**
     * A null argument keeps the current value, so descText can't be cleared here; for example,
     * copyWith(status = 2) changes only status and keeps descText and inUse.
     */
    fun copyWith(
        status: Int? = null,
        descText: String? = null,
        inUse: Boolean? = null,
    ): RoomMikeListItemBean {
        return this.copy(
            status = status ?: this.status,
            descText = descText ?: this.descText,
            inUse = inUse ?: this.inUse
        )
    }
}
