/*
 * Provides the list of country codes from a process-wide static cache. getCountryCodes fills an
 * empty cache from local data, then starts a network fetch whose CountryCodeCallback replaces the
 * cache and saves the fresh list. The local data is the copy saved for the current language, or
 * else a bundled asset file. Both preferences instances are created lazily under the class lock
 * and reused afterwards. Flag drawables for a country are found by resource name.
 */
package club.dratenia.mgvoice.m_login;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import account.api.NetworkHelper;

import club.dratenia.mgvoice.core.model.CountryCode;
import club.dratenia.mgvoice.m_login.model.CountryCodeList;

import app.common.BaseToolbarActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import fenvavo.StringConcat;

import app.common.context.JsonUtils;

public final class CountryCodeHelper {
    /**
     * Shared by getCountryCodes, which reads and fills it under the class lock, and
     * CountryCodeCallback, which replaces it after a successful fetch.
     */
    public static List<CountryCode> countryCodes;
    public static SharedPreferences countryListPrefs;
    public static SharedPreferences commonPrefs = null;
    /**
     * Used in place of a null callback, so CountryCodeCallback can call its callback without
     * checking.
     */
    public static final CountryCodesCallback EMPTY_CALLBACK = new CountryCodesCallback() {
        @Override
        public final void onCountryCodesLoaded(List<CountryCode> list) {
        }
    };
    public static HashMap countryIdMap;

    public interface CountryCodesCallback {
        void onCountryCodesLoaded(List<CountryCode> list);
    }

    public static int getCountryIconResId(CountryCode countryCode, Context context) {
        // The drawable name is built from the country id and "ic_country_" and resolved at
        // runtime. getIdentifier returns 0 when no drawable has that name.
        return context.getResources().getIdentifier(StringConcat.withPrefix(countryCode.id, "ic_country_"), "drawable", context.getPackageName());
    }

    public static SharedPreferences getCommonPrefs(Context context) {
        // The instance is created once under the class lock and taken from the application
        // context, so it never holds the caller's context.
        synchronized (CountryCodeHelper.class) {
            if (commonPrefs == null) {
                commonPrefs = context.getApplicationContext().getSharedPreferences("__country_code__", Context.MODE_PRIVATE);
            }
        }
        return commonPrefs;
    }

    public static SharedPreferences getCountryListPrefs(BaseToolbarActivity baseToolbarActivity) {
        synchronized (CountryCodeHelper.class) {
            if (countryListPrefs == null) {
                // This is the file that CountryCodeCallback writes to and loadCountryCodes reads
                // from.
                countryListPrefs = baseToolbarActivity.getApplicationContext().getSharedPreferences("country_list_sp_file_name", Context.MODE_PRIVATE);
            }
        }
        return countryListPrefs;
    }

    /**
     * Fallback order: the saved list for the current language, then the bundled asset for that
     * language, then the bundled "en" asset, then an empty list.
     */
    public static List<CountryCode> loadCountryCodes(BaseToolbarActivity baseToolbarActivity) {
        String language = app.chat.view.LocaleUtilsKt.getLanguageCode(null);
        CountryCodeList countryCodeList = null;
        if (!TextUtils.isEmpty(language)) {
            String key = "country_list_info_with_".concat(language);
            String string = getCountryListPrefs(baseToolbarActivity).getString(key, "");
            if (!TextUtils.isEmpty(string)) {
                try {
                    // A saved string that fails to parse is logged and treated as missing, so the
                    // asset fallbacks still run.
                    countryCodeList = (CountryCodeList) JsonUtils.fromJson(CountryCodeList.class, string);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (countryCodeList == null) {
            // Passing null makes loadCountryCodesFromAssets use the current language code.
            countryCodeList = loadCountryCodesFromAssets(baseToolbarActivity, null);
            if (countryCodeList == null) {
                countryCodeList = loadCountryCodesFromAssets(baseToolbarActivity, "en");
            }
        }
        return countryCodeList != null ? countryCodeList.countryCodes : new ArrayList();
    }

    public static CountryCodeList loadCountryCodesFromAssets(BaseToolbarActivity baseToolbarActivity, String str) {
        InputStream inputStream;
        // A null or empty str means the current language. For example, "de" opens
        // "country_code/de.json".
        if (TextUtils.isEmpty(str)) {
            str = app.chat.view.LocaleUtilsKt.getLanguageCode(null);
        }
        try {
            inputStream = baseToolbarActivity.getAssets().open("country_code/" + str + ".json");
        } catch (IOException e) {
            // A missing asset file gives null, so the caller can move on to its next fallback.
            inputStream = null;
        }
        if (inputStream != null) {
            try {
                // The asset is read into one buffer sized by available() and then decoded as
                // UTF-8.
                byte[] bytes = new byte[inputStream.available()];
                inputStream.read(bytes);
                inputStream.close();
                String json = new String(bytes, "utf-8");
                if (!TextUtils.isEmpty(json)) {
                    return (CountryCodeList) JsonUtils.fromJson(CountryCodeList.class, json);
                }
                // Empty content or a read error returns null, the same as a missing file.
                return null;
            } catch (IOException e) {
                return null;
            }
        }
        return null;
    }

    public static void fetchCountryCodes(CountryCodesCallback countryCodesCallback, BaseToolbarActivity baseToolbarActivity) {
        // A null callback is replaced by EMPTY_CALLBACK, so the result can be delivered without
        // null checks.
        if (countryCodesCallback == null) {
            countryCodesCallback = EMPTY_CALLBACK;
        }
        // The request runs on an IO thread and its result arrives on the main thread. AutoDispose
        // ends the subscription with the activity's lifecycle, so CountryCodeCallback may never
        // run.
        NetworkHelper.INSTANCE.getChatService().getCountryCodes().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).unsubscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(baseToolbarActivity))).subscribe(new CountryCodeCallback(countryCodesCallback, baseToolbarActivity));
    }

    public static List<CountryCode> getCountryCodes(BaseToolbarActivity baseToolbarActivity, CountryCodeListCallback countryLoadCallback) {
        List<CountryCode> list;
        synchronized (CountryCodeHelper.class) {
            List<CountryCode> list2 = countryCodes;
            // A fetch starts only when the cache is null or empty. Once the cache is filled, later
            // calls return it without refreshing.
            if (list2 == null || list2.isEmpty()) {
                countryCodes = loadCountryCodes(baseToolbarActivity);
                fetchCountryCodes(countryLoadCallback, baseToolbarActivity);
            }
            list = countryCodes;
            // The method never returns null; an empty list stands in for no data.
            if (list == null) {
                list = new ArrayList<>();
            }
        }
        return list;
    }
}
