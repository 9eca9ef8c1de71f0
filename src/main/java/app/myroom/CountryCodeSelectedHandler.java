/*
 * Callback for a country choice: it forwards the chosen code to the fragment's
 * saveCountrySelection.
 */
package app.myroom;

import club.dratenia.mgvoice.core.model.CountryCode;
import club.dratenia.mgvoice.m_room.tab.TabRecommendRoomFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Passes a selected country code on to the fragment.
public final class CountryCodeSelectedHandler
        implements Function1<CountryCode, Unit> {

    public final TabRecommendRoomFragment fragment;

    public CountryCodeSelectedHandler(TabRecommendRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(CountryCode arg) {
        CountryCode code = arg;
        // Every selection made through this handler passes false as the second argument.
        fragment.saveCountrySelection(code, false);
        return Unit.INSTANCE;
    }
}
