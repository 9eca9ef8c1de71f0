/*
 * Gson model for the online user lists. "objects" carries full User entries for users on the same
 * page, and extra.all_uids lists every online uid. getAllUserOrUid merges both into one User list.
 */
package club.dratenia.mgvoice.gift

import androidx.annotation.Keep
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import com.google.gson.annotations.SerializedName

/**
 * -------------------
 * objects: list => 在同一个页面的用户列表
 * extra: ExtraGiftOnlineUser => 所有在线用户
 * -------------------
 */
@Keep
class GiftOnlineUser @JvmOverloads constructor(
    @SerializedName("objects")
    val users: List<User>? = null,
    val extra: ExtraGiftOnlineUser? = null,
) {
    fun getAllUid() = extra?.allUids ?: emptyList()

    /**
     * 同一个页面在线是会有用户实体返回,其他的页面在线只会返回user id,
     * 这里就都封装成user
     */
    fun getAllUserOrUid(): List<User> {
        val allUid = getAllUid()
        // With no uids, the result is empty even if users has entries.
        if (allUid.isEmpty()) return emptyList()
        val result = mutableListOf<User>()
        allUid.forEach { uid ->
            var user = users?.firstOrNull { it.id == uid }
            if (user == null) {
                user = User()
                user.id = uid
                result.add(user)
            } else {
                result.add(user)
            }
        }
        return result
    }

    override fun toString(): String {
        val countInner = users?.size
        val all = getAllUid().joinToString(",")
        return "当前页用户在线人($countInner) 所有在线uid=$all"
    }
}
