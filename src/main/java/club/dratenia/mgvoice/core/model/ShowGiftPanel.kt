/*
 * Data holder with a nullable user, gift id and source string; toString prints all three.
 */
package club.dratenia.mgvoice.core.model

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

data class ShowGiftPanel(var user: User?, var giftId: Long?, var from: String?) {
    override fun toString(): String {
        return "ShowGiftPanel(user=$user, giftId=$giftId, from=$from)"
    }
}
