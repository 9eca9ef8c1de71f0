package gift.send;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;

import ex.l_2;

/**
 * Maps a user to its id.
 */
public final class UserIdExtractor
    implements l_2 {


    /**
     * Throws ClassCastException if the argument is not a User.
     */
    @Override
    public final Object invoke(Object user) {
        User user1 = (User) user;
        return user1.id;
    }
}
