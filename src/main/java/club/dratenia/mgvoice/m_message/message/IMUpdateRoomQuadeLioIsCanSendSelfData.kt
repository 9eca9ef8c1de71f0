package club.dratenia.mgvoice.m_message.message

import androidx.annotation.Keep
import at.b_2

/**
 * Nullable, so an unset value stays apart from false.
 */
@Keep
data class IMUpdateRoomQuadeLioIsCanSendSelfData(
    @b_2("is_can_send_gift_self")
    var isCanSendGiftSelf: Boolean?
)
