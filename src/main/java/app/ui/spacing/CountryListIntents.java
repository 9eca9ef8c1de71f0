/*
 * Reads the country list extra from an intent through the typed Parcelable lookup, which yields
 * null when the extra is absent.
 */
package app.ui.spacing;

import android.content.Intent;

import club.dratenia.mgvoice.core.model.CountryCode;

import java.util.ArrayList;

public final class CountryListIntents {
    public static final ArrayList<CountryCode> getCountryList(Intent intent) {
        return intent.getParcelableArrayListExtra("country_list", CountryCode.class);
    }
}
