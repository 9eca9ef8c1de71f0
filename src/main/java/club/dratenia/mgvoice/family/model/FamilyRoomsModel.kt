package club.dratenia.mgvoice.family.model

import androidx.annotation.Keep
import at.b_2
import club.dratenia.mgvoice.core.model.BaseRoomBean

/**
 * roomList may be null, which is distinct from an empty list.
 */
@Keep
data class FamilyRoomsModel(@b_2("room_list") var roomList: List<BaseRoomBean>?)
