package club.dratenia.mgvoice.core.model

import androidx.annotation.Keep

/**
 * 回馈数据类
 */
@Keep
class WishRewardBean (
    var id: Int = 0,
    var content: String? = null,
    var local_is_check: Boolean = false
)
