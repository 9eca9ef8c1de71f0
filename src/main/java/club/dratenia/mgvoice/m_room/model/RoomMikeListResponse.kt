/*
 * Wraps the mic list payload; objects stays null when the key is absent.
 */
package club.dratenia.mgvoice.m_room.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RoomMikeListResponse(val objects: List<RoomMikeListItemBean>? = null) : Serializable
