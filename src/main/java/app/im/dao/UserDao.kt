package app.im.dao

import club.dratenia.mgvoice.m_message.message.SimpleUser

/**
 * The user table (implemented by UserDaoImpl).
 */
interface UserDao {
    /** Writes the user (insert-or-replace). */
    suspend fun getUser(simpleUser: SimpleUser)

    fun deleteUser(id: String)

    /** Every stored user. */
    suspend fun getUsersByQuery(): List<SimpleUser>
}
