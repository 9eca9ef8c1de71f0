/*
 * Wraps a member's today-star data, the full family and a status code, all read from JSON. Each
 * status helper compares status with a single value, so at most one of them is true.
 */
package club.dratenia.mgvoice.family.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.core.model.FullFamilyModel
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
open class ExtraTodayStarModel(
    @SerializedName("my_member")
    var todayStarModel: TodayStarModel? = null,
    @SerializedName("full_family")
    var family: FullFamilyModel? = null,
    @SerializedName("status")
    var status: Int? = null
) : Parcelable {

    /**
     * When status is null, every status check returns false.
     */
    fun isJoined(): Boolean {
        return status == 1
    }

    /**
     * guild有最大限制，有可能满员
     * @return null 说明没有guild的信息
     * @return true 满员
     * @return false 未满员
     */
    fun theFamilyIsFull(): Boolean? {
        return family?.isFull
    }

    fun isJoinable(): Boolean {
        return status == 2
    }

    fun isApplyed():Boolean{
        return status == 3
    }

    fun hasJoinedOtherFamily() = status == 4
}
