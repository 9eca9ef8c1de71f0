/*
 * Merges a contact session into the in-memory session map and refreshes it from the database. A
 * known session only gets its message info and last message copied over. A new one is stored at
 * once, then its chat detail is fetched over HTTP to update the session, the cached user and the
 * stored contact.
 */
package app.im.coroutine

import app.chat.user.UserCache
import app.common.withHttpContext
import app.im.invite.ContactChatMessage
import app.net.ApiServices
import club.dratenia.mgvoice.m_message.data.IMManager
import club.dratenia.mgvoice.m_message.message.SimpleUser

internal suspend fun updateContactInMemory(
    imManager: IMManager,
    contactChatMessage: ContactChatMessage
) {
    if (imManager.sessionMap.containsKey(contactChatMessage.contact.contactId)) {
        imManager.sessionMap[contactChatMessage.contact.contactId]?.let {
            val newContact = contactChatMessage.contact
            it.contact.copyMessageInfo(newContact)
            it.message = contactChatMessage.message
        }
        // Returning here means a known session never triggers the network fetch.
        imManager.syncFromDb()
        return
    }

    // The new entry is stored before the request, so the refresh below already includes it.
    imManager.sessionMap[contactChatMessage.contact.contactId] = contactChatMessage
    imManager.syncFromDb()
    // 更新会话信息
    val value = withHttpContext({
        val resultData = ApiServices.getService().getChatDetail(
            contactChatMessage.contact.sessionType,
            contactChatMessage.contact.contactId
        )
        contactChatMessage.contact.updateSessionInfo(resultData.session)
        // 更新一遍用户
        resultData.user?.let {
            UserCache.cacheUser(it, contactChatMessage.contact.contactId)
            imManager.database?.getOpenHelper()?.getUser(SimpleUser(it))
        }
        val session = resultData.session ?: return@withHttpContext contactChatMessage
        contactChatMessage.contact.updateSessionInfo(session)
        val contactDao = imManager.database?.session ?: return@withHttpContext contactChatMessage
        contactDao.updateContact(contactChatMessage.contact)
        contactChatMessage
    })
    // When the request yields null, the entry stored above stays and no second refresh runs.
    if (value == null) {
        return
    }
    imManager.sessionMap[contactChatMessage.contact.contactId] = value
    // 刷新一次会话
    imManager.syncFromDb()
}
