/*
 * Lazily supplies a value per fragment, chosen by kind: a four-column grid layout manager for a
 * wealth fragment, a maximum selection count for a recent-friend fragment, or a base URL string
 * for a rank fragment.
 */
package app.clicks;

import android.os.BaseBundle;

import androidx.recyclerview.widget.GridLayoutManager;

import club.dratenia.lib_ui.baseui.BaseFragment;
import club.dratenia.mgvoice.m_room.rank.fragment.RankFragment;
import club.dratenia.mgvoice.m_room.room.share.RecentFriendFragment;
import club.dratenia.mgvoice.m_userhome.wealth.WealthFragment;

import kotlin.jvm.functions.Function0;

public final class RankFragmentValueSupplier implements Function0 {
    public final int kind;
    public final BaseFragment fragment;

    public RankFragmentValueSupplier(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                WealthFragment wealthFragment = (WealthFragment) this.fragment;
                // Four columns; WealthSpanSizeLookup gives full-width rows a span of 4, so the two
                // numbers must stay equal.
                int spanCount = 4;

                return new GridLayoutManager(wealthFragment.getActivity(), spanCount);
            case 1:
                BaseBundle friendArguments = ((RecentFriendFragment) this.fragment).getArguments();
                // 20 applies only when the fragment has no arguments bundle; a bundle without
                // max_select_count makes getInt return 0.
                return friendArguments != null ? friendArguments.getInt("max_select_count") : 20;
            default:
                BaseBundle rankArguments = ((RankFragment) this.fragment).getArguments();
                if (rankArguments != null) {
                    String baseUrl = rankArguments.getString("baseUrl");
                    if (baseUrl != null)
                        return baseUrl;
                }

                // Empty string when the arguments or the baseUrl key are missing.
                return "";
        }
    }
}
