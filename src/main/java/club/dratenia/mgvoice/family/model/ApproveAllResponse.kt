/*
 * Holds the reply to a bulk approval, a list of record results and a tip text, both null when the
 * keys are absent.
 */
package club.dratenia.mgvoice.family.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class ApproveAllResponse(
    @SerializedName("record_list")
    var recordList : List<FamilyOperateResponse>? = null,
    @SerializedName("text")
    var operateTips : String? =null
) : Parcelable
