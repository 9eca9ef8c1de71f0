package gift

import app.common.withHttpResultContext
import app.net.askGoodCoroutine
import app.net.sendGoodToRequest
import club.dratenia.mgvoice.core.model.CoroutineHttpResult

/** Store goods between users: asking a friend to buy them for you (sponsor), and buying them as a gift. */
object GoodsGiftRepo {

    /** Asks the user to buy the goods for the current user. */
    suspend fun sponsorGoods(goodsId: Int, skuId: Int, userId: String): CoroutineHttpResult<*> =
        withHttpResultContext { askGoodCoroutine(userId, goodsId, skuId) }

    /** Buys the goods for the user; send type 0 is a direct gift (1 answers an ask in the chat). */
    suspend fun sendGoods(goodsId: Int, skuId: Int, userId: String): CoroutineHttpResult<*> =
        withHttpResultContext { sendGoodToRequest(goodsId, skuId, userId, 0, null, null) }
}
