/*
 * Gives the app one shared access point to a user's chat database. A lazily created process-wide
 * instance hands out contact, user and message DAOs, and a set of suspend wrappers runs single DAO
 * calls inside a fixed retry loop. Every accessor checks the closed flag, so after close() all DAO
 * getters yield null and the wrappers return null, or 0 for the count. The message and contact
 * getters also reopen the database when it is not open, while getOpenHelper does not. close()
 * clears the shared instance, so the next getInstance call builds a new repository and database.
 */
package club.dratenia.mgvoice.m_message.data

import android.content.Context
import app.im.dao.ContactDao
import app.im.dao.IMDao
import app.im.dao.UserDao
import app.im.invite.RecordCleanupDelegate
import club.dratenia.mgvoice.m_message.message.IMChatMessage
import club.dratenia.mgvoice.m_message.persistence.IMDatabase
import kotlinx.coroutines.delay

/**
 * Holds one IMDatabase for its whole life, and closing is one-way, so a usable repository after
 * close() must come from getInstance again.
 */
class ChatMessageRepository(
    dbPath: String,
    private val database: IMDatabase
) : RecordCleanupDelegate {
    /**
     * Set only by close() and never reset; it is checked before any DAO is handed out.
     */
    private var isClosed = false

    companion object {
        /**
         * Volatile so the lock-free first read in getInstance sees an instance published by
         * another thread, and also sees the null written by close().
         */
        @Volatile
        private var INSTANCE: ChatMessageRepository? = null

        /** The store of the user uid (its database file is im_<uid>.db). */
        fun getInstance(context: Context, uid: String): ChatMessageRepository {
            // Double-checked: the second check inside the lock stops two threads that both saw
            // null from each creating a database.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: IMDatabase.create(context, uid).let {
                    // databaseName may be null, in which case the uid itself is passed as dbPath.
                    ChatMessageRepository(it.openHelper.databaseName ?: uid, it)
                }.also { INSTANCE = it }
            }
        }
    }

    // Returns null once this repository is closed; otherwise reopens the database if needed.
    fun getOpenDatabase(): IMDatabase? {
        if (isClosed) {
            return null
        }
        // Reading writableDatabase is done only for its effect of opening the database; the handle
        // it returns is discarded.
        if (!database.isOpen) {
            database.openHelper.writableDatabase
        }
        return database
    }

    val session: ContactDao?
        get() {
            val openHelper = getOpenDatabase()?.getContactDao()
            return openHelper
        }

    /**
     * Unlike session and messageDao, this checks the flag but does not reopen the database before
     * returning the DAO.
     */
    fun getOpenHelper(): UserDao? {
        if (isClosed) {
            return null
        }
        return database.getRecommendDao()
    }

    /**
     * A computed property, so each read, including each retry attempt, re-checks the closed flag
     * and reopens the database if needed.
     */
    val messageDao: IMDao?
        get() {
            return getOpenDatabase()?.getMessageDao()
        }

    override fun close() {
        // The flag is set first, so DAO getters already return null while the database is closing;
        // clearing INSTANCE lets getInstance create a new repository next time.
        isClosed = true
        database.close()
        INSTANCE = null
    }

    // Each *WithRetry call makes two guarded attempts with a delay after a failure,
    // then a final attempt whose exception is not caught.
    suspend fun queryMessageWithRetry(id: String): IMChatMessage? {
        val maxRetries = 2
        val maxBackoff: Long = 1000
        // With a multiplier of 1.0 the wait never grows: 100 * 1.0 = 100, so both failed attempts
        // sleep 100 ms (200 ms in all) and the 1000 ms cap is never reached.
        val backoffMultiplier = 1.0
        var currentBackoff: Long = 100
        repeat(maxRetries) {
            try {
                // repeat is inline, so this return leaves the whole function on the first success,
                // not just the current iteration.
                return messageDao?.findMessageById(id)
            } catch (e: Exception) {
                e.printStackTrace()
                // delay sits in the catch block, outside the try, so a cancellation while waiting
                // is not swallowed by this catch and ends the call.
                delay(currentBackoff)
                currentBackoff = (currentBackoff * backoffMultiplier).toLong().coerceAtMost(maxBackoff)
            }
        }
        return messageDao?.findMessageById(id)
    }

    suspend fun countWithRetry(sessionId: String): Int {
        val maxRetries = 2
        val maxBackoff: Long = 1000
        val backoffMultiplier = 1.0
        var currentBackoff: Long = 100
        repeat(maxRetries) {
            try {
                // A closed repository yields 0, the same value as a DAO result of 0, so callers
                // cannot tell the two apart.
                return messageDao?.findConversationSummary(sessionId) ?: 0
            } catch (e: Exception) {
                e.printStackTrace()
                delay(currentBackoff)
                currentBackoff = (currentBackoff * backoffMultiplier).toLong().coerceAtMost(maxBackoff)
            }
        }
        return messageDao?.findConversationSummary(sessionId)?: 0
    }

    suspend fun updateWithRetry(convId: String, flag: Int): Unit? {
         val maxRetries = 2
        val maxBackoff: Long = 1000
        val backoffMultiplier = 1.0
        var currentBackoff: Long = 100
        repeat(maxRetries) {
            try {
                // The result is Unit? from the DAO call, and null comes back whenever the
                // repository is closed.
                return messageDao?.findUnreadMessages(convId, flag)
            } catch (e: Exception) {
                e.printStackTrace()
                delay(currentBackoff)
                currentBackoff = (currentBackoff * backoffMultiplier).toLong().coerceAtMost(maxBackoff)
            }
        }
        return messageDao?.findUnreadMessages(convId, flag)
    }

    suspend fun flushWithRetry(): Unit? {
         val maxRetries = 2
        val maxBackoff: Long = 1000
        val backoffMultiplier = 1.0
        var currentBackoff: Long = 100
        repeat(maxRetries) {
            try {
                return messageDao?.markAllRead()
            } catch (e: Exception) {
                e.printStackTrace()
                delay(currentBackoff)
                currentBackoff = (currentBackoff * backoffMultiplier).toLong().coerceAtMost(maxBackoff)
            }
        }
        return messageDao?.markAllRead()
    }

    suspend fun syncWithRetry(): Unit? {
        val maxRetries = 2
        val maxBackoff: Long = 1000
        val backoffMultiplier = 1.0
        var currentBackoff: Long = 100
        repeat(maxRetries) {
            try {
                return messageDao?.getAllMessages()
            } catch (e: Exception) {
                e.printStackTrace()
                delay(currentBackoff)
                currentBackoff = (currentBackoff * backoffMultiplier).toLong().coerceAtMost(maxBackoff)
            }
        }
        return messageDao?.getAllMessages()
    }

    suspend fun saveWithRetry(userId: String): Unit? {
        val maxRetries = 2
        val maxBackoff: Long = 1000
        val backoffMultiplier = 1.0
        var currentBackoff: Long = 100
        repeat(maxRetries) {
            try {
               // The result is typed Unit? here, so callers learn only whether the call ran or the
               // repository was closed.
               return messageDao?.countUnreadMessages(userId)
            } catch (e: Exception) {
                e.printStackTrace()
                delay(currentBackoff)
                currentBackoff = (currentBackoff * backoffMultiplier).toLong().coerceAtMost(maxBackoff)
            }
        }
        return messageDao?.countUnreadMessages(userId)
    }


    suspend fun removeWithRetry(convId: String): Unit? {
        val maxRetries = 2
        val maxBackoff: Long = 1000
        val backoffMultiplier = 1.0
        var currentBackoff: Long = 100
        repeat(maxRetries) {
            try {
                return messageDao?.findMessagesBySession(convId)
            } catch (e: Exception) {
                e.printStackTrace()
                delay(currentBackoff)
                currentBackoff = (currentBackoff * backoffMultiplier).toLong().coerceAtMost(maxBackoff)
            }
        }
        return messageDao?.findMessagesBySession(convId)
    }

    suspend fun insertWithRetry(userId: String): Unit? {
        val maxRetries = 2
        val maxBackoff: Long = 1000
        val backoffMultiplier = 1.0
        var currentBackoff: Long = 100
        repeat(maxRetries) {
            try {
                return messageDao?.findContactMessages(userId)
            } catch (e: Exception) {
                e.printStackTrace()
                delay(currentBackoff)
                currentBackoff = (currentBackoff * backoffMultiplier).toLong().coerceAtMost(maxBackoff)
            }
        }
        return messageDao?.findContactMessages(userId)
    }

    suspend fun queryPagedWithRetry(
        convId: String,
        limitOrOffset: String?,
        offset: Int
    ): List<*>? {
        val maxRetries = 2
        val maxBackoff: Long = 1000
        val backoffMultiplier = 1.0
        var currentBackoff: Long = 100
        repeat(maxRetries) {
            try {
                // The branch is re-evaluated on every attempt. A null or empty limitOrOffset
                // selects findMessagesByType(convId, offset), and anything else selects
                // queryConversationPage with offset first; for example, ("c1", "", 20) calls
                // findMessagesByType("c1", 20).
                return if (limitOrOffset.isNullOrEmpty()) {
                    messageDao?.findMessagesByType(convId, offset)
                } else {
                    messageDao?.queryConversationPage(offset, convId, limitOrOffset)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                delay(currentBackoff)
                currentBackoff = (currentBackoff * backoffMultiplier).toLong().coerceAtMost(maxBackoff)
            }
        }
        // The final attempt repeats the same branch choice without a catch.
        return if (limitOrOffset.isNullOrEmpty()) {
            messageDao?.findMessagesByType(convId, offset)
        } else {
            messageDao?.queryConversationPage(offset, convId, limitOrOffset)
        }
    }


   suspend fun queryListWithRetry(): List<*>? {
        val maxRetries = 2
        val maxBackoff = 1000L
        val backoffMultiplier = 1.0
        var currentBackoff = 100L

        repeat(maxRetries) {
            try {
                // This goes through session, the contact DAO, rather than messageDao, so a closed
                // repository returns null rather than a list.
                return session?.getAllContactsList()

            } catch (e: Exception) {
                e.printStackTrace()
                delay(currentBackoff)
                currentBackoff = (currentBackoff * backoffMultiplier).toLong().coerceAtMost(maxBackoff)
            }
        }
        return session?.getAllContactsList()
    }


}
