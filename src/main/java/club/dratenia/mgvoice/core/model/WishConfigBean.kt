/*
 * Holds the wish gifts and the pay-back options, both nullable lists that default to null.
 */
package club.dratenia.mgvoice.core.model

import androidx.annotation.Keep

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean

@Keep
class WishConfigBean (
    var gifts: List<GiftResBean>? = null,
    var pay_back: List<WishRewardBean>? = null
)
