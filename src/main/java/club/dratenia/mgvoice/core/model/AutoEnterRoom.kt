package club.dratenia.mgvoice.core.model

import androidx.annotation.Keep
import at.b_2

@Keep
data class AutoEnterRoom(
    var tag: String?,
        @b_2("room_id")
    var roomId: String?
)
