package club.dratenia.mgvoice.m_room.gift.lucky

import app.lucky.LuckyGiftAnimBean

/**
 * Steps of the lucky-gift return animation on LuckyGiftReturnCoinsView: the return data when the
 * coin animation is done and the rain should follow, null when the whole run has ended.
 */
interface ILuckyReturnDataCallback {
    fun onNext(returnData: LuckyGiftAnimBean?)
}
