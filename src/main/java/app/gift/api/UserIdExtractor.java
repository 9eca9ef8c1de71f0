/*
 * Kotlin function mapping a User to its id; the argument must be a non-null User.
 */
package app.gift.api;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;

import kotlin.jvm.functions.Function1;

public final class UserIdExtractor implements Function1 {

    @Override
    public final Object invoke(Object userOrNullable) {
        return ((User) userOrNullable).id;
    }
}
