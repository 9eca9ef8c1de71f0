/*
 * Function1 adapter that casts its argument to User and returns RoomAtMessage.formatAtUserName for
 * it.
 */
package club.dratenia.mgvoice.m_room.model.message;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;

import kotlin.jvm.functions.Function1;

public final class UserToAtBeanFunction implements Function1 {

    @Override
    public final Object invoke(Object user) {

        return RoomAtMessage.formatAtUserName((User) user);
    }
}
