/*
 * Click handler that opens a ranked member's profile for the TodayStarModel captured at
 * construction, going through the fragment that the MemberRankAdapter holds.
 */
package app.family.rank;

import android.view.View;

import club.dratenia.mgvoice.family.model.TodayStarModel;
import club.dratenia.mgvoice.family.rank.members.FamilyMemberRankFragment;
import club.dratenia.mgvoice.family.rank.members.MemberRankAdapter;

public final class AdapterStarClickListener implements View.OnClickListener {
    public final MemberRankAdapter adapter;
    public final TodayStarModel star;

    public AdapterStarClickListener(MemberRankAdapter memberRankAdapter, TodayStarModel todayStarModel) {
        this.adapter = memberRankAdapter;
        this.star = todayStarModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The fragment is read from the adapter at click time, so one attached after this listener
        // was built is still used; with none set, the click does nothing.
        FamilyMemberRankFragment familyMemberRankFragment = this.adapter.fragment;
        if (familyMemberRankFragment != null) {
            familyMemberRankFragment.openMemberProfile(this.star);
        }
    }
}
