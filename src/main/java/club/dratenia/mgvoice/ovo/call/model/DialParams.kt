/*
 * Gson request body for placing a call, with two ways to build it: from a real dial or from an
 * invite. A null opposite id becomes an empty string.
 */
package club.dratenia.mgvoice.ovo.call.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import club.dratenia.mgvoice.core.model.ovo.OvoDialEvent
import club.dratenia.mgvoice.core.model.ovo.OvoInviteEvent

@Keep
data class DialParams(
    @SerializedName("to_user_id") val toUserId: String,
    @SerializedName("dial_type") val dialType: String? = "",
    @SerializedName("rel_id") val relId: String? = "",
    @SerializedName("come_from") val from: String? = "",
) {
    /**
     * An invite is sent as dial_type "fake" from "fakeCall", and rel_id carries the invite's
     * uniqueId.
     */
    constructor(event: OvoInviteEvent) : this(
        toUserId = event.oppositeId() ?: "",
        dialType = "fake",
        relId = event.uniqueId,
        from = "fakeCall",
    )

    /**
     * A normal dial leaves dial_type and rel_id at their empty-string defaults and passes on the
     * source the dial came from.
     */
    constructor(event: OvoDialEvent) : this(
        toUserId = event.oppositeId() ?: "",
        from = event.from,
    )
}
