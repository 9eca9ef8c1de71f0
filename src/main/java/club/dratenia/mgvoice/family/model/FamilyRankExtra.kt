package club.dratenia.mgvoice.family.model

import androidx.annotation.Keep
import at.b_2

/**
 * Only myFamily and familyBattleDeeplink are nullable; no field has a default.
 */
@Keep
data class FamilyRankExtra (
        @b_2("my_family") var myFamily:FamilyRankInfo? ,
        @b_2("updated_at") var time:Long,
        @b_2("family_battle_deeplink") var familyBattleDeeplink:String?
)
