package club.dratenia.mgvoice.m_room.model

import androidx.annotation.Keep
import at.b_2

/**
 * objects is nullable, so callers must handle a missing config.
 */
@Keep
data class GameRoomConfigModel(
    @b_2("objects") var objects:GameRoomConfigObjects?
)
