/*
 * Carries the fields for sending a gift: id, recipient string, count, room, type, price and cid.
 */
package club.dratenia.mgvoice.gift.net

import androidx.annotation.Keep

@Keep
open class GiftSendParam(
    var gift_id: Long,
    var to_users: String,
    var send_num: Int,
    var room_id: String,
    var send_type: Int,
    var gift_price: Long,
    var cid: String,
)
