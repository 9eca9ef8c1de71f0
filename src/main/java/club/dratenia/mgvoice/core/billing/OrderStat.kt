package club.dratenia.mgvoice.core.billing

import androidx.annotation.Keep
import at.b_2

/**
 * The "-1" defaults match the fallback GPOrder reports without an OrderStat.
 */
@Keep
class OrderStat(
    @b_2("roomId")
    var roomId: String? = "-1",
    @b_2("hostId")
    var hostId: String? = "-1",
)
