/*
 * Reads the sign-in lucky award stored under the `"award"` key. This is the same key
 * `LuckyDrawResultTask` writes.
 */
package app.room.signin;

import android.os.Bundle;

import club.dratenia.mgvoice.core.model.DailySignInLuckyGiftAward;

public final class AwardBundleReader {
    public static Object getAward(Bundle bundle) {
        return bundle.getParcelable("award", DailySignInLuckyGiftAward.class);
    }
}
