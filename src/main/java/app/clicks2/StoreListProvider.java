/*
 * Function0 that, depending on kind, builds either the grid layout manager for the template list
 * activity or the page fragments for the in-room rank pager. Kind 0 returns a three-column
 * GridLayoutManagerWrapper; any other kind returns a new list of three rank fragments for day,
 * week and month, each made from the same two lazy values of the pager fragment.
 */
package app.clicks2;

import club.dratenia.mgvoice.m_room.rank.fragment.RankInRoomFragment;
import club.dratenia.mgvoice.m_room.rank.fragment.RankInRoomPagerFragment;
import club.dratenia.mgvoice.store.solrator.StoreTemplateListBeautyIdActivity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import qsbk.app.chat.common.support.recyclerview.GridLayoutManagerWrapper;

public final class StoreListProvider implements Function0 {
    // Selects which value invoke builds.
    public final int kind;
    public final Object target;

    public StoreListProvider(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                // The three columns are what TemplateSpanSizeLookup divides: a default item takes
                // one column and an alternate item takes all three.
                return new GridLayoutManagerWrapper((StoreTemplateListBeautyIdActivity) obj, 3);
            default:
                RankInRoomPagerFragment rankInRoomPagerFragment = (RankInRoomPagerFragment) obj;
                ArrayList arrayList = new ArrayList();
                // The tabConfig and tabHelper lazies are resolved on first access and cast to
                // String, and only the period argument differs between the three fragments.
                arrayList.add(RankInRoomFragment.Factory.create((String) rankInRoomPagerFragment.tabConfig.getValue(), "day", (String) rankInRoomPagerFragment.tabHelper.getValue()));
                arrayList.add(RankInRoomFragment.Factory.create((String) rankInRoomPagerFragment.tabConfig.getValue(), "week", (String) rankInRoomPagerFragment.tabHelper.getValue()));
                arrayList.add(RankInRoomFragment.Factory.create((String) rankInRoomPagerFragment.tabConfig.getValue(), "month", (String) rankInRoomPagerFragment.tabHelper.getValue()));
                return arrayList;
        }
    }
}
