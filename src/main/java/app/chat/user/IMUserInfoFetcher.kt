/*
 * Loads chat user profiles from ApiServices, either many at once through one comma-separated id
 * request or one contact at a time. The single-contact path merges the fetched user into UserCache
 * so callers share one cached User per contact. It then saves the contact and user through
 * IMDataManager and posts the bean to the given LiveData.
 */
package app.chat.user

import androidx.lifecycle.MutableLiveData
import club.dratenia.mgvoice.core.arouter.provider.im.IMDataManager
import club.dratenia.mgvoice.core.model.ChatUserBean
import app.common.context.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.net.ApiServices
import app.common.withHttpContext

/**
 * 用户信息获取器
 * 负责批量及单个用户信息获取
 */
object IMUserInfoFetcher {

    /**
     * 获取用户列表数据
     */
    suspend fun fetchList(userIds: List<String>): List<ChatUserBean>? = withHttpContext {
        // Appends a comma after each id and then trims the last one: ["a", "b"] gives "a,b," and
        // then "a,b". An empty list leaves an empty string, so the method returns null without
        // sending a request.
        val userIdsParam = buildString {
            userIds.forEach { userId ->
                append(userId)
                append(",")
            }
        }.let { params ->
            if (params.endsWith(",")) {
                params.substring(0, params.length - 1)
            } else {
                ""
            }
        }

        if (userIdsParam.isEmpty()) return@withHttpContext null

        val result = ApiServices
            .getService()
            .getChatInfos(userIdsParam)

        val listInfoChatUser = mutableListOf<ChatUserBean>()
        // A non-Map response yields an empty list rather than null. Entries are read in userIds
        // order and ids without a Map entry are skipped. Each entry is turned back into JSON and
        // parsed by Gson on the IO dispatcher.
        if (result is Map<*,*>) {
            userIds.forEach {userId->
                (result[userId] as? Map<*,*>)?.let {
                    val chatUserBeanStr = JsonUtils.toJson(result[userId])!!
                    val gson = JsonUtils.getGson()
                    val chatUserBean = withContext(Dispatchers.IO) {
                        gson.fromJson(chatUserBeanStr, ChatUserBean::class.java)
                    }
                    listInfoChatUser.add(chatUserBean)
                }
            }
        }
        listInfoChatUser
    }

    /**
     * 获取单个用户数据
     */
    suspend fun fetchSingle(
        sessionId: String,
        contactId: String,
        resultLiveData: MutableLiveData<ChatUserBean>
    ) {
        withContext(Dispatchers.Main) {
            withHttpContext {
                ApiServices.getService().getChatDetail(sessionId, contactId)
            }?.let { chatUserBean ->
                // 更新用户缓存
                chatUserBean.user?.let { user ->
                    if (UserCache.isCached(contactId)) {
                        // Copying onto the cached object keeps existing holders of it current; the
                        // bean's user is then replaced by that cached instance.
                        UserCache.getCachedUser(contactId)?.copyUser(user)
                    } else {
                        UserCache.cacheUser(user, contactId)
                    }
                }

                // 设置缓存用户
                chatUserBean.user = UserCache.getCachedUser(contactId)

                // 保存联系人和用户
                IMDataManager.saveContactAndUser(contactId, chatUserBean.session, chatUserBean.user)

                // 发布数据
                resultLiveData.postValue(chatUserBean)
            }
        }
    }

}
