/*
 * Supplies the User handed to the change-password screen by reading the "user" parcelable extra
 * from the activity's launch intent. It reads the intent again on every call to invoke, and it
 * returns null when the intent carries no such extra.
 */
package club.dratenia.mgvoice.m_login;

import android.app.Activity;
import android.os.Build;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;

import kotlin.jvm.functions.Function0;

public final class ChangePasswordUserProvider implements Function0 {
    public final ChangePasswordActivity activity;

    public ChangePasswordUserProvider(ChangePasswordActivity changePasswordActivity) {
        this.activity = changePasswordActivity;
    }

    @Override
    public final Object invoke() {
        int sdkInt = Build.VERSION.SDK_INT;
        Activity activity = this.activity;
        // From API 33 on the user is read through IntentUserCompat
        if (sdkInt >= 33) {
            // The overload that takes a class exists only from API 33, so older devices take the
            // untyped call below and rely on the cast.
            return (User) activity.getIntent().getParcelableExtra("user", User.class);
        }
        return (User) activity.getIntent().getParcelableExtra("user");
    }
}
