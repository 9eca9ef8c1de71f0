/*
 * Describes a room invitation read from snake_case JSON keys. toString lists all four fields.
 */
package club.dratenia.mgvoice.core.model.message

import com.google.gson.annotations.SerializedName

data class Invitation(
    @SerializedName("id")
    var id: String?,
    @SerializedName("room_id")
    var roomId: String?,
    @SerializedName("round_id")
    var roundId: String?,
    @SerializedName("timeout")
    var timeOut: Int
) {
    override fun toString(): String {
        return "Invitation(id=$id, roomId=$roomId, roundId=$roundId, timeOut=$timeOut"
    }
}
