/*
 * Lazily supplies the country name from the fragment's arguments, so callers always receive a
 * String and never null.
 */
package app.myroom;

import android.os.BaseBundle;

import club.dratenia.mgvoice.m_room.tab.CountryRoomFragment;

import kotlin.jvm.functions.Function0;

// Reads the "country_name" argument, or "" when it is missing.
public final class CountryNameArgProvider implements Function0 {

    public final CountryRoomFragment fragment;

    public CountryNameArgProvider(CountryRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // Arguments are null for a fragment created without a bundle, and getString returns null
        // for an absent key; both cases fall through to "".
        BaseBundle bundle = fragment.getArguments();
        if (bundle != null) {
            String name = bundle.getString("country_name");
            if (name != null) {
                return name;
            }
        }
        return "";
    }
}
