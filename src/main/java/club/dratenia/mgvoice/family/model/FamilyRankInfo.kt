package club.dratenia.mgvoice.family.model

import androidx.annotation.Keep
import at.b_2
import club.dratenia.mgvoice.core.model.FullFamilyModel

@Keep
data class FamilyRankInfo (
        @b_2("family") var familyInfo: FullFamilyModel?,
        @b_2("status") var status:Int ,
        @b_2("is_full") var isFull:Boolean,
        @b_2("rank") var rank:String,
        @b_2("difference") var difference:String?=null

) {
    fun isEmpty(): Boolean {
        return familyInfo?.showId.isNullOrEmpty()
    }
    /**
     * Status 1 is joined, 2 joinable, 3 applied, 4 in another family.
     */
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
     * Reads familyInfo's isFull, not this object's isFull field; false when familyInfo is null.
     */
    fun theFamilyIsFull():Boolean{
        return familyInfo?.isFull == true
    }

    fun hasJoinedOtherFamily():Boolean{

        return status ==4
    }
}
