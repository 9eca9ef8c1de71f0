/*
 * Receives the country code list fetched from the server. A non-empty list replaces the shared
 * cache in CountryCodeHelper and is handed to the caller's callback. It is also saved as JSON in
 * the country-list preferences under a per-language key, which loadCountryCodes reads on later
 * starts. A null or empty reply gives the callback an empty list and leaves the cache and the
 * saved copy unchanged.
 */
package club.dratenia.mgvoice.m_login;

import android.text.TextUtils;

import club.dratenia.mgvoice.m_login.model.CountryCodeList;

import app.common.BaseToolbarActivity;

import java.util.ArrayList;

import app.observer.BaseObserver;

import app.common.context.JsonUtils;

public final class CountryCodeCallback extends BaseObserver {
    public final CountryCodeHelper.CountryCodesCallback callback;
    public final BaseToolbarActivity activity;

    public CountryCodeCallback(CountryCodeHelper.CountryCodesCallback countryCodesCallback, BaseToolbarActivity baseToolbarActivity) {
        this.callback = countryCodesCallback;
        this.activity = baseToolbarActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        CountryCodeList countryCodeList = (CountryCodeList) obj;
        CountryCodeHelper.CountryCodesCallback countryCodesCallback = this.callback;
        // The cache is replaced before the callback runs, so a callback that reads
        // CountryCodeHelper.countryCodes already sees the new list.
        if (countryCodeList != null && countryCodeList.countryCodes != null && countryCodeList.countryCodes.size() > 0) {
            CountryCodeHelper.countryCodes = countryCodeList.countryCodes;
            countryCodesCallback.onCountryCodesLoaded(CountryCodeHelper.countryCodes);
            String json = JsonUtils.toJson(countryCodeList);
            String language = app.chat.view.LocaleUtilsKt.getLanguageCode(null);
            // Without a language code no key can be built, so the list is used but not saved.
            if (TextUtils.isEmpty(language)) {
                return;
            }
            try {
                String key = "country_list_info_with_".concat(language);
                // For example, language "fr" gives the key "country_list_info_with_fr". apply()
                // writes in the background, and a failure is only logged.
                CountryCodeHelper.getCountryListPrefs(this.activity).edit().putString(key, json).apply();
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        // Only the callback receives the empty list; the static cache keeps its previous value.
        countryCodesCallback.onCountryCodesLoaded(new ArrayList());
    }

    @Override
    public final void onError(Throwable th) {
        // Errors are only logged and the callback is never called, so callers keep the list
        // getCountryCodes already returned.
        th.printStackTrace();
    }
}
