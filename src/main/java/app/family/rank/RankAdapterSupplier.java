/*
 * Builds objects on demand for three unrelated callers, chosen by the type given at construction:
 * 0 creates the member ranking list adapter linked to its fragment, 1 looks up the price_container
 * view of a GiftWithTextView, and any other value looks up the swv_content TextView of a
 * SuperWheelView.
 */
package app.family.rank;

import android.widget.TextView;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.family.rank.members.FamilyMemberRankFragment;
import club.dratenia.mgvoice.family.rank.members.MemberRankAdapter;
import club.dratenia.mgvoice.m_room.room.minigame.brivovio.SuperWheelView;
import club.dratenia.mgvoice.ovo.gift.guide.GiftWithTextView;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class RankAdapterSupplier implements Function0 {
    public final int type;
    public final Object target;

    public RankAdapterSupplier(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                FamilyMemberRankFragment familyMemberRankFragment = (FamilyMemberRankFragment) this.target;
                MemberRankAdapter memberRankAdapter = new MemberRankAdapter(new ArrayList<>());
                // The delegate is installed first so that the following registerItemType call
                // lands on this TodayStarTypeDelegate, mapping item type 1 to the rank list row
                // layout.
                memberRankAdapter.setMultiTypeDelegate((com.chad.library.adapter.base.util.MultiTypeDelegate) new TodayStarTypeDelegate());
                memberRankAdapter.getMultiTypeDelegate().registerItemType(1, R.layout.family_member_rank_list_item_layout);
                // Linking the fragment lets AdapterStarClickListener open member profiles from
                // rows of this adapter.
                memberRankAdapter.fragment = familyMemberRankFragment;
                return memberRankAdapter;
            case 1:
                return ((GiftWithTextView) this.target).findViewById(R.id.price_container);
            default:
                return (TextView) ((SuperWheelView) this.target).findViewById(R.id.swv_content);
        }
    }
}
