/*
 * Lazily supplies a value for one of three fragments, chosen by kind: an adapter over a new empty
 * list for a wealth fragment, an ID limit list from a recent-friend fragment's arguments, or an
 * order string from a rank fragment's arguments. The argument branches fall back to an empty list
 * or an empty string when the arguments or the key are missing, so neither returns null.
 */
package app.clicks;

import android.os.BaseBundle;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import club.dratenia.lib_ui.baseui.BaseFragment;
import club.dratenia.mgvoice.m_room.rank.fragment.RankFragment;
import club.dratenia.mgvoice.m_room.room.share.RecentFriendFragment;
import club.dratenia.mgvoice.m_userhome.wealth.WealthAdapter;
import club.dratenia.mgvoice.m_userhome.wealth.WealthFragment;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class FragmentArgSupplier implements Function0 {
    public final int kind;
    public final BaseFragment fragment;

    public FragmentArgSupplier(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The fragment must be the type the chosen branch casts to; a mismatch throws
        // ClassCastException.
        switch (kind) {
            case 0:
                WealthFragment wealthFragment = (WealthFragment) this.fragment;
                ArrayList list = new ArrayList<>();
                FragmentActivity activity = wealthFragment.getActivity();
                return new WealthAdapter(wealthFragment, list);
            case 1:
                Bundle args = ((RecentFriendFragment) this.fragment).getArguments();
                ArrayList<String> idLimit;
                if (args != null) {
                    // A present key yields that list; a missing bundle or key falls through to a
                    // new empty list.
                    idLimit = args.getStringArrayList("showIdLimit");
                    if (idLimit != null) {
                        return idLimit;
                    }
                }

                idLimit = new ArrayList<>();
                return idLimit;
            default:
                BaseBundle rankArgs = ((RankFragment) this.fragment).getArguments();
                // The empty string stays the result when there are no arguments or no order key.
                Object order = "";
                if (rankArgs != null) {
                    String value = rankArgs.getString("order");
                    if (value != null) {
                        order = value;
                    }
                }

                return order;
        }
    }
}
