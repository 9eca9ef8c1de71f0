package club.dratenia.mgvoice.core.model

import androidx.annotation.Keep

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

/**
 * 支持某个愿望当前用户对象
 */
@Keep
class WishSupportUser (
    var user: User? ,
    var wish_list_id: Int = 0,
    var total_count: Int = 0,
        var total_coin: Int = 0,
        var total_coin_str: String?
)
