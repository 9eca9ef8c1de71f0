/*
 * Describes one newcomer reward entry from JSON, with biz_type mapped to type and is_mask and
 * mask_desc mapped to the mask flag and text; it uses Java Serializable rather than Parcelable.
 */
package club.dratenia.mgvoice.core.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class NewPersonRewardInfo(
    var name: String? = null,
    var icon: String? = null,
    var status: Int? = null,
    @SerializedName("biz_type")
    var type: Int = 0,
    //是否被遮罩礼物
    @SerializedName("is_mask")
    var isMask: Boolean = false,
    @SerializedName("mask_desc")
    var maskDesc: String? = null
) : Serializable {
}
