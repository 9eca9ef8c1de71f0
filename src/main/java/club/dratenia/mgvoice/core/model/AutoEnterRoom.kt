/*
 * Room entry payload; Gson maps the JSON key room_id onto roomId.
 */
package club.dratenia.mgvoice.core.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AutoEnterRoom(
    var tag: String?,
        @SerializedName("room_id")
    var roomId: String?
)
