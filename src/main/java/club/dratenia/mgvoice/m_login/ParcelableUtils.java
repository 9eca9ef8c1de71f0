/*
 * Reads the "user" extra with the typed getParcelableExtra overload, which exists from API 33.
 */
package club.dratenia.mgvoice.m_login;

import android.content.Intent;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;

public final class ParcelableUtils {
    public static Object getParcelableUser(Intent intent) {
        return intent.getParcelableExtra("user", User.class);
    }
}
