/*
 * Picks gifts from a list, finds a gift by id and builds the send-gift request. Whether a gift is
 * usable is decided by GiftCache.isGiftAvailableForBean. The retrofit and giftApi fields are
 * filled on the first send and then reused for every later call, whichever channel it uses.
 */
package app.gift.panel2

import app.gift.api.GiftMessageApi
import app.gift2.GiftCache
import app.gift2.resolveChannel
import app.net.ApiManager
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessageBean
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import retrofit2.Retrofit
import io.reactivex.Observable

object GiftUtils {
    private var retrofit: Retrofit? = null
    private var giftApi: GiftMessageApi? = null

    /**
     * Returns the earliest usable gift in list order, or null for a null or empty list or when
     * none of the first eight qualifies.
     */
    fun findFirstUsableGift(gifts: List<GiftResBean>?): GiftResBean? {
        if (gifts.isNullOrEmpty()) return null
        // Only the first 8 gifts are considered
        gifts.forEachIndexed { index, g -> if (index < 8 && isGiftUsable(g)) return g }
        return null
    }

    /**
     * Skips bean gifts, unusable gifts and anything past index 7. The first remaining gift becomes
     * the candidate whatever its price, and a later gift replaces it only when its real price is
     * positive and lower. For prices 10, 5 and 0, the result is the gift priced 5.
     */
    fun findCheapestGift(gifts: List<GiftResBean>?): GiftResBean? {
        if (gifts.isNullOrEmpty()) return null
        var cheapest: GiftResBean? = null
        gifts.forEachIndexed { index, g ->
            if (index >= 8 || g.isBeanGift() || !isGiftUsable(g)) return@forEachIndexed
            if (cheapest == null || (g.getRealPrice() > 0L && g.getRealPrice() < cheapest!!.getRealPrice())) {
                cheapest = g
            }
        }
        return cheapest
    }

    fun findGiftIndexById(
        gifts: List<GiftResBean>?,
        giftId: Long,
        extraCheck: ((GiftResBean) -> Boolean)?,
    ): Pair<Int, GiftResBean>? {
        // An id of -1 returns null at once; otherwise the first item matching both the id and the
        // check gives its index and the item.
        if (giftId == -1L || gifts.isNullOrEmpty()) return null
        gifts.forEachIndexed { index, item ->
            val match = extraCheck?.invoke(item) != false
            if (item.id == giftId && match) return index to item
        }
        return null
    }

    fun createSendGiftCall(
        channel: String,
        cid: String,
        price: Long,
        giftId: Long,
        toUserId: String,
        sendCount: Int,
        roomId: String,
        freeGiftId: Int,
    ): Observable<GiftMessageBean> {
        val params = mutableMapOf<String, Any>()
        params["gift_id"] = giftId
        params["gift_price"] = price
        params["send_num"] = sendCount
        params["to_uid"] = toUserId
        params["cid"] = cid
        // free_id is sent only when positive, and room_id only when roomId is not blank; the other
        // five fields are always sent.
        if (freeGiftId > 0) params["free_id"] = freeGiftId
        if (!roomId.isBlank()) params["room_id"] = roomId

        // The "ovo" channel posts to sendGiftDial and every other channel to sendGiftIm. Both
        // create the retrofit and API once and keep them here.
        if (channel == "ovo") {
            return (giftApi ?: (retrofit ?: ApiManager.retrofit.also { retrofit = it })
                .create(GiftMessageApi::class.java).also { giftApi = it }).sendGiftDial(params)
        }
        return (giftApi ?: (retrofit ?: ApiManager.retrofit.also { retrofit = it })
            .create(GiftMessageApi::class.java).also { giftApi = it }).sendGiftIm(params)
    }

    fun isGiftUsable(gift: GiftResBean): Boolean {
        resolveChannel("room")
        return GiftCache.isGiftAvailableForBean(gift)
    }

    /**
     * Returns true for the same instance, or when id, count and expiredDesc are all equal; a null
     * on either side, including both, gives false.
     */
    fun isSameGift(oldGift: GiftResBean?, newGift: GiftResBean?): Boolean {
        if (oldGift == null || newGift == null) return false
        return oldGift === newGift || (oldGift.id == newGift.id &&
            oldGift.count == newGift.count && oldGift.expiredDesc == newGift.expiredDesc)
    }
}
