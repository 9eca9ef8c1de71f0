/*
 * Lazily supplies the nation code from the fragment's arguments, so callers always receive a
 * String and never null.
 */
package app.myroom;

import android.os.BaseBundle;

import club.dratenia.mgvoice.m_room.tab.CountryRoomFragment;

import kotlin.jvm.functions.Function0;

// Reads the "nation_code" argument, or "" when it is missing.
public final class NationCodeArgProvider implements Function0 {

    public final CountryRoomFragment fragment;

    public NationCodeArgProvider(CountryRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // Arguments are null for a fragment created without a bundle, and getString returns null
        // for an absent key; both cases fall through to "".
        BaseBundle bundle = fragment.getArguments();
        if (bundle != null) {
            String code = bundle.getString("nation_code");
            if (code != null) {
                return code;
            }
        }
        return "";
    }
}
