/*
 * Filters the activity's country list as the user types. After each edit it collects the countries
 * whose code contains the typed text and shows them in the adapter, marking the activity as
 * searching. Clearing the text during a search restores the full list and clears the flag. Nothing
 * happens while the list is null or empty.
 */
package app.ui.spacing;

import android.text.Editable;
import android.text.TextWatcher;

import club.dratenia.mgvoice.core.model.CountryCode;
import club.dratenia.mgvoice.m_room.recommend.MoreCountryListActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.text.StringsKt;

public final class CountrySearchWatcher implements TextWatcher {
    public final MoreCountryListActivity activity;

    public CountrySearchWatcher(MoreCountryListActivity moreCountryListActivity) {
        this.activity = moreCountryListActivity;
    }

    @Override
    public final void afterTextChanged(Editable text) {
        Collection countries = this.activity.countryList;
        // A null or empty list leaves the adapter and the flag untouched, whatever the text.
        if (countries != null && !countries.isEmpty()) {
            ArrayList matches = new ArrayList();
            if (this.activity.countryList != null) {
                Iterator iterator = this.activity.countryList.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    CountryCode country = (CountryCode) next;
                    String code = country.code;
                    // Case-sensitive substring match, since ignoreCase is false: text "A" matches
                    // code "BA" but not "ba". Countries with a null code never match.
                    if (code != null && StringsKt.contains(code, String.valueOf(text), false)) {
                        matches.add(country);
                    }
                }
            }
            // Empty text outside search mode falls to the else branch instead: every code contains
            // "", so all countries with a code are shown as matches and searching becomes true.
            if (String.valueOf(text).length() == 0 && this.activity.searching) {
                this.activity.searching = false;
                BaseQuickAdapter adapter = this.activity.countryAdapter;
                if (adapter != null) {
                    adapter.setNewData(this.activity.countryList);
                }
            } else {
                this.activity.searching = true;
                BaseQuickAdapter adapter = this.activity.countryAdapter;
                if (adapter != null) {
                    adapter.setNewData(matches);
                }
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
