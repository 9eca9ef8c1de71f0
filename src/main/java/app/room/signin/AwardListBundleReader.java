/*
 * Reads the list of sign-in lucky awards stored under the `"awards"` key. It uses the
 * class-checked overload and returns a raw `ArrayList`.
 */
package app.room.signin;

import android.os.Bundle;

import club.dratenia.mgvoice.core.model.DailySignInLuckyGiftAward;

import java.util.ArrayList;

public final class AwardListBundleReader {
    public static ArrayList getAwards(Bundle bundle) {
        return bundle.getParcelableArrayList("awards", DailySignInLuckyGiftAward.class);
    }
}
