/*
 * Reads the User parcelable stored under the UserInfo key from a Bundle and returns it as a plain
 * Object.
 */
package app.common.resource;

import android.os.Bundle;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;

public final class UserBundles {
    public static Object getUserInfo(Bundle arguments) {
        User it = arguments.getParcelable("UserInfo", club.dratenia.mgvoice.core.arouter.provider.usercenter.User.class);
        return it;
    }
}
