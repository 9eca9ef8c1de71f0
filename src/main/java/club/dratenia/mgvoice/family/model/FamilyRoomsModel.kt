/*
 * Gson model holding the family's room list, which may be null.
 */
package club.dratenia.mgvoice.family.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.core.model.BaseRoomBean

@Keep
data class FamilyRoomsModel(@SerializedName("room_list") var roomList: List<BaseRoomBean>?)
