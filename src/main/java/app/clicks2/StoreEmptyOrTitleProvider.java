/*
 * Function0 that, depending on kind, builds either the empty-state view for the template list
 * activity or the tab titles for the in-room rank pager. Kind 0 yields an EmptyView with the
 * common empty image; any other kind yields a mutable list of day, week and month title strings
 * read from the fragment's resources.
 */
package app.clicks2;

import club.dratenia.mgvoice.core.widget.EmptyView;
import club.dratenia.mgvoice.m_room.rank.fragment.RankInRoomPagerFragment;
import club.dratenia.mgvoice.store.solrator.StoreTemplateListBeautyIdActivity;

import kotlin.jvm.functions.Function0;

import kotlin.collections.CollectionsKt;

public final class StoreEmptyOrTitleProvider implements Function0 {
    // Selects which value invoke builds.
    public final int kind;
    public final Object target;

    public StoreEmptyOrTitleProvider(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                EmptyView emptyView = new EmptyView((StoreTemplateListBeautyIdActivity) obj);
                ((club.dratenia.mgvoice.core.widget.EmptyStateView) emptyView).setImageRes(club.dratenia.mgvoice.R.drawable.ic_empty_view_common);
                return emptyView;
            default:
                RankInRoomPagerFragment rankInRoomPagerFragment = (RankInRoomPagerFragment) obj;
                // The order is day, week, month; keep it matched to the fragments
                // StoreListProvider builds if the two feed the same pager.
                return CollectionsKt.mutableListOf(rankInRoomPagerFragment.getString(club.dratenia.mgvoice.R.string.title_rank_day), rankInRoomPagerFragment.getString(club.dratenia.mgvoice.R.string.title_rank_week), rankInRoomPagerFragment.getString(club.dratenia.mgvoice.R.string.title_rank_month));
        }
    }
}
