package club.dratenia.mgvoice.ovo.call.model

import androidx.annotation.Keep

import at.b_2

import club.dratenia.mgvoice.core.model.ovo.OvoDialEvent
import club.dratenia.mgvoice.core.model.ovo.OvoInviteEvent

@Keep
data class DialParams(
    @b_2("to_user_id") val toUserId: String,
    @b_2("dial_type") val dialType: String? = "",
    @b_2("rel_id") val relId: String? = "",
    @b_2("come_from") val from: String? = "",
) {
    /**
     * An invite becomes a "fake" dial from "fakeCall", with relId taken from the invite's
     * uniqueId.
     */
    constructor(event: OvoInviteEvent) : this(
        toUserId = event.oppositeId() ?: "",
        dialType = "fake",
        relId = event.uniqueId,
        from = "fakeCall",
    )

    /**
     * A direct dial leaves dialType and relId at their "" defaults. A missing opposite id gives an
     * empty toUserId.
     */
    constructor(event: OvoDialEvent) : this(
        toUserId = event.oppositeId() ?: "",
        from = event.from,
    )
}
