/*
 * Reads the "user" entry from an arguments Bundle as a User; this typed getParcelable overload
 * needs API 33.
 */
package app.room.mic2;

import android.os.Bundle;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;

public final class ArgumentsKt {
    public static Object getUserArgument(Bundle arguments) {
        return arguments.getParcelable("user", User.class);
    }
}
