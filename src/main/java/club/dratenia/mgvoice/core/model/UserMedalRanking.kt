package club.dratenia.mgvoice.core.model

import android.os.Parcelable
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import kotlinx.parcelize.Parcelize

/**
 * 勋章排行中单个排名实体类
 * @property user User?
 * @property rank Int 默认值-1
 */
@Parcelize
data class UserMedalRanking(var user: User? = null, var rank: Int = -1) : Parcelable
