/*
 * Request body that pairs a list of CreateWishItem entries with a pay_back integer.
 */
package club.dratenia.mgvoice.core.model

import androidx.annotation.Keep

@Keep
class CreateWishRequest(
    var wish_info:List<CreateWishItem>,
    var pay_back :Int
)
