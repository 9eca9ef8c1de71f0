/*
 * Casts its argument to User and returns the id field as is. Any other type throws
 * ClassCastException, and null passes the cast but then throws NullPointerException.
 */
package gift.send;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;

import kotlin.jvm.functions.Function1;

/**
 * Maps a user to its id.
 */
public final class UserIdExtractor
    implements Function1 {


    @Override
    public final Object invoke(Object user) {
        User user1 = (User) user;
        return user1.id;
    }
}
