/*
 * Lazily creates the country list adapter. It is bound to the country_code_item row layout and
 * given a new empty list, so it has no rows until data is supplied.
 */
package app.myroom;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.model.CountryCode;
import club.dratenia.mgvoice.m_room.tab.CountryListAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

// Creates the adapter for the country code list, starting empty.
public final class CountryListAdapterFactory implements Function0<CountryListAdapter> {

    @Override
    public CountryListAdapter invoke() {
        List<Object> list = new ArrayList<>();
        return new CountryListAdapter(R.layout.country_code_item, list);
    }
}
