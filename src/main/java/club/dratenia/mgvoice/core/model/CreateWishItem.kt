/*
 * One wish entry: an id, a count, and a type that defaults to 0.
 */
package club.dratenia.mgvoice.core.model

import androidx.annotation.Keep

@Keep
class CreateWishItem(
    var id :Long,
    var type : Int = 0,
    var count:Int
) {

}
