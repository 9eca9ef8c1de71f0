/*
 * Gson model for a family's rank entry, whose helpers map the numeric status to membership states:
 * 1 joined, 2 joinable, 3 applied, 4 joined another family.
 */
package club.dratenia.mgvoice.family.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.core.model.FullFamilyModel

@Keep
data class FamilyRankInfo (
        @SerializedName("family") var familyInfo: FullFamilyModel?,
        @SerializedName("status") var status:Int ,
        @SerializedName("is_full") var isFull:Boolean,
        @SerializedName("rank") var rank:String,
        @SerializedName("difference") var difference:String?=null

) {
    fun isEmpty(): Boolean {
        // True when familyInfo is null or its showId is null or empty.
        return familyInfo?.showId.isNullOrEmpty()
    }
    fun isJoinable():Boolean{
        return status==2
    }
    fun isJoined():Boolean{
        return status==1
    }
    fun isApplyed():Boolean{
        return status==3
    }

    /**
     * Reads the nested family's isFull, not this class's own isFull field; a null family gives
     * false.
     */
    fun theFamilyIsFull():Boolean{
        return familyInfo?.isFull == true
    }

    fun hasJoinedOtherFamily():Boolean{

        return status ==4
    }
}
