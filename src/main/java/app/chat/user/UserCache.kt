/*
 * Keeps one User per contact id in a ConcurrentHashMap, always stored as an ObservableUser because
 * cacheUser is the only writer. A null or blank id never matches on lookup.
 */
package app.chat.user

import club.dratenia.mgvoice.core.arouter.provider.usercenter.ObservableUser
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import java.util.concurrent.ConcurrentHashMap

/**
 * 用户缓存管理器
 * 负责用户数据的缓存存储和查询
 */
object UserCache {

    // 用户缓存
    private val userCache = ConcurrentHashMap<String, User>()

    /**
     * 检查用户是否已缓存
     */
    fun isCached(contactId: String): Boolean = userCache.containsKey(contactId)

    /**
     * 从缓存获取用户
     */
    fun getCachedUser(contactId: String?): User? {
        return if (contactId.isNullOrBlank()) {
            null
        } else {
            userCache[contactId]
        }
    }

    /**
     * 缓存用户数据
     */
    fun cacheUser(user: User, contactId: String) {
        // An existing ObservableUser is updated in place so its observers keep the same object;
        // otherwise a fresh ObservableUser copied from user is stored.
        when (val cachedUser = getCachedUser(contactId)) {
            is ObservableUser -> {
                cachedUser.update(user)
            }
            else -> {
                val observableUser = ObservableUser()
                observableUser.copyUser(user)
                userCache[contactId] = observableUser
            }
        }
    }

}
