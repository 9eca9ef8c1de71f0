package app.room.dialog2;

import android.os.Bundle;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;

/**
 * Extracts the invite user info parcelable from the dialog arguments.
 */
public final class InviteInfoExtractor {
    public static Object getInviteUserInfo(Bundle bundle) {
        Object obj;
        // The typed getParcelable overload needs API 33 or later; a missing key yields null.
        obj = bundle.getParcelable("InviteUserInfo", User.class);
        Object obj2 = obj;
        return obj2;
    }
}
