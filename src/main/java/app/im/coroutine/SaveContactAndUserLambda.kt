package app.im.coroutine

import app.chat.user.UserCache
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.model.UserSessionBean
import club.dratenia.mgvoice.m_message.data.IMManager
import club.dratenia.mgvoice.m_message.message.IMContact
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Caches the user under the session id and stores the contact with its session settings. A session
 * already in the list gets the new settings in place; a new one is only stored, and joins the list
 * with its first message.
 */
suspend fun saveContactAndUser(imManager: IMManager, sessionId: String, sessionBean: UserSessionBean?, user: User?) {
    if (user != null) {
        UserCache.cacheUser(user, sessionId)
    }
    val contact = imManager.getContact(sessionId) ?: IMContact(sessionId)
    contact.updateSessionInfo(sessionBean)
    imManager.database?.session?.let { dao ->
        withContext(Dispatchers.IO) { dao.insertContact(contact) }
    }
}
