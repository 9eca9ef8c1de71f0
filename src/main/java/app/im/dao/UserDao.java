package app.im.dao;

import club.dratenia.mgvoice.m_message.data.CachedUsersLoader;
import club.dratenia.mgvoice.m_message.message.SimpleUser;

/**
 * Both lookups return Object; getUser also takes a continuation.
 */
public interface UserDao {
    Object getUser(SimpleUser simpleUser, kotlin.coroutines.jvm.internal.SuspendLambda continuation);

    void deleteUser(String id);

    Object getUsersByQuery(CachedUsersLoader wrappedSupportSQLiteQuery);
}
