/*
 * Holds an invitation mapped by Gson from id, room_id, round_id and timeout. Two invitations are
 * equal only when all four fields match, hashCode combines the same fields, and toString prints
 * them all.
 */
package app.im.invite

import com.google.gson.annotations.SerializedName

class Invitation(
    @SerializedName("id") var id: String? = null,
    @SerializedName("room_id") var roomId: String? = null,
    @SerializedName("round_id") var roundId: String? = null,
    @SerializedName("timeout") var timeOut: Int = 0
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Invitation) return false

        if (id != other.id) return false
        if (roomId != other.roomId) return false
        if (roundId != other.roundId) return false
        if (timeOut != other.timeOut) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0, and each step multiplies by 31 before adding the next field. An
        // invitation with only timeOut = 5 set hashes to 0, 0, 0, then 31·0 + 5 = 5.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (roomId?.hashCode() ?: 0)
        result = 31 * result + (roundId?.hashCode() ?: 0)
        result = 31 * result + timeOut
        return result
    }

    override fun toString(): String {
        return "Invitation(id=$id, roomId=$roomId, roundId=$roundId, timeOut=$timeOut)"
    }
}
