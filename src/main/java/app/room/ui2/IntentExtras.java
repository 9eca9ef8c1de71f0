/*
 * Reads the User parcelable stored under an intent's "data" extra, using the typed
 * getParcelableExtra overload.
 */
package app.room.ui2;

import android.content.Intent;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;

public final class IntentExtras {
    public static Object getUserExtra(Intent intent) {
        return intent.getParcelableExtra("data", User.class);
    }
}
