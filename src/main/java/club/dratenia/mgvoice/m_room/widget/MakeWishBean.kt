/*
 * Holds a wish gift choice: a count defaulting to one and an optional gift resource.
 */
package club.dratenia.mgvoice.m_room.widget

import androidx.annotation.Keep
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean

@Keep
data class MakeWishBean(var giftNum: Int = 1,
                        var giftResBean: GiftResBean?) {

    fun isEmpty(): Boolean {
        return giftResBean == null
    }
}
