/*
 * Holds process-wide gift effect settings and decides from a gift's real price whether its effect
 * plays.
 */
package app.gift4

import app.chat.view.buildLogTag
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessage
import gift.download.GiftResFileUtils

object GiftEffectConfig {
     @JvmField var lastGiftTime:Long = 0
     @JvmField var lastQueueTime=0L
    var lowPriceEffectEnabled: Boolean = false//是否关闭金额礼物特效开关
    var priceThreshold: Int = 15000//礼物特效价格阈值（金币）
    // 返回 true：礼物价格不高于阈值且低价礼物特效开关已打开
    fun shouldPlay(gift: GiftMessage): Boolean {
        val price = gift.getGiftRealPrice()
        GiftResFileUtils.logDebug(buildLogTag("GiftConfig",this),"price=$price 是否关闭价格在$priceThreshold" + "金币以下的礼物特效=$lowPriceEffectEnabled")
        // With the default threshold of 15000, a price of 20000 returns false whatever the switch
        // says, while 15000 itself falls through to the switch.
        if (price>priceThreshold) {
            return false
        }
        return lowPriceEffectEnabled
    }
}
