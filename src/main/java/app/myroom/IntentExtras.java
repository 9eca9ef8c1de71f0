/*
 * Reads the CountryCode stored as the "country" parcelable extra, giving null when the intent
 * lacks it.
 */
package app.myroom;

import android.content.Intent;

import club.dratenia.mgvoice.core.model.CountryCode;

public final class IntentExtras {
    public static Object getCountryCode(Intent intent) {
        return intent.getParcelableExtra("country", CountryCode.class);
    }
}
