/*
 * Receives a loaded list of country codes, stores it on CountryCodeSelectActivity and then tells
 * the list adapter to redraw.
 */
package club.dratenia.mgvoice.m_login;

import java.util.List;

public final class CountryCodeListCallback implements CountryCodeHelper.CountryCodesCallback {
    public final CountryCodeSelectActivity activity;
    public final CountryCodeSelectActivity.CountryListAdapter2 adapter;

    public CountryCodeListCallback(CountryCodeSelectActivity countryCodeSelectActivity, CountryCodeSelectActivity.CountryListAdapter2 countryListAdapter2) {
        this.activity = countryCodeSelectActivity;
        this.adapter = countryListAdapter2;
    }

    @Override // club.dratenia.mgvoice.m_login.CountryCodeHelper.CountryCodesCallback
    public final void onCountryCodesLoaded(List list) {
        CountryCodeSelectActivity countryCodeSelectActivity = this.activity;
        countryCodeSelectActivity.getClass();
        // A null or empty result is ignored, so the activity keeps whatever countryCodes it
        // already had and the adapter is not refreshed. For example, an empty list leaves the
        // previous list on screen.
        if (list != null && (!list.isEmpty())) {
            countryCodeSelectActivity.countryCodes = list;
            this.adapter.notifyDataSetChanged();
        }
    }
}
