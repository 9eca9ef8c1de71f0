/*
 * Gson model for family ranking extras: the user's own family entry, which may be null, an update
 * time and an optional deeplink.
 */
package club.dratenia.mgvoice.family.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FamilyRankExtra (
        @SerializedName("my_family") var myFamily:FamilyRankInfo? ,
        @SerializedName("updated_at") var time:Long,
        @SerializedName("family_battle_deeplink") var familyBattleDeeplink:String?
)
