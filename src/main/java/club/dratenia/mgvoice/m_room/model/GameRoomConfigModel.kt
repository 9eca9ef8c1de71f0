/*
 * Wraps the JSON "objects" value, a nullable GameRoomConfigObjects.
 */
package club.dratenia.mgvoice.m_room.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GameRoomConfigModel(
    @SerializedName("objects") var objects:GameRoomConfigObjects?
)
