package app.share;

import club.dratenia.lib_ui.baseui.BaseFragment;
import club.dratenia.mgvoice.m_room.rank.RankAdapter;
import club.dratenia.mgvoice.m_room.rank.fragment.RankFragment;
import club.dratenia.mgvoice.m_room.room.share.RecentFriendFragment;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Refreshes the recent friends list or creates the rank adapter, depending on {@code kind}.
 */
public final class RecentRankAdapterSupplier
    implements Function0 {

    /**
     * 0 expects a RecentFriendFragment and returns Unit.INSTANCE after the refresh. Any other value
     * expects a RankFragment.
     */
    public final int kind;
    public final BaseFragment fragment;

    public RecentRankAdapterSupplier(BaseFragment fragment, int kind) {
        super();

        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        final RecentRankAdapterSupplier adapterSupplier = this;


        switch (adapterSupplier.kind) {
            case 0:
                RecentFriendFragment fragment =
                    (RecentFriendFragment) adapterSupplier.fragment;
                fragment.getRecyclerAdapter().notifyDataSetChanged();

                return Unit.INSTANCE;


            default:

                RankFragment rankFragment =
                    (RankFragment) adapterSupplier.fragment;
                // Creates a new adapter with an empty list, named after the fragment's page.
                return new RankAdapter(rankFragment.getPageName(), new ArrayList<>());


        }
    }
}
