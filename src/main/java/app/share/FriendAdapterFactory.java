/*
 * Lazily builds a list component for a fragment chosen by kind. 0 creates a FriendListAdapter that
 * starts from an empty list and is bound to the users LiveData of the fragment's view model. Any
 * other value asks a RankFragment for its presenter. The fragment must be the type the kind
 * expects.
 */
package app.share;

import club.dratenia.lib_ui.baseui.BaseFragment;
import club.dratenia.mgvoice.m_room.rank.fragment.RankFragment;
import club.dratenia.mgvoice.m_room.room.share.FriendListAdapter;
import club.dratenia.mgvoice.m_room.room.share.RecentFriendFragment;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class FriendAdapterFactory
    implements Function0 {

    public final int kind;
    public final BaseFragment fragment;

    public FriendAdapterFactory(BaseFragment fragment, int kind) {
        super();

        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        final FriendAdapterFactory adapterFactory = this;
        switch (adapterFactory.kind) {
            case 0:
                RecentFriendFragment fragment =
                    (RecentFriendFragment) adapterFactory.fragment;
                // The cast assumes the fragment's view model is a UserMapViewModel. The adapter
                // receives the users LiveData itself, not its current map.
                return new FriendListAdapter(new ArrayList<>(), ((UserMapViewModel) fragment.getViewModel()).users);

            default:
                RankFragment rankFragment =
                    (RankFragment) adapterFactory.fragment;

                return rankFragment.createPresenter();
        }
    }
}
