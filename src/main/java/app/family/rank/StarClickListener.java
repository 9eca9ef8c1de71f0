/*
 * Click handler that opens the profile of the TodayStarModel it was built with, through the
 * FamilyMemberRankFragment it holds.
 */
package app.family.rank;

import android.view.View;

import club.dratenia.mgvoice.family.model.TodayStarModel;
import club.dratenia.mgvoice.family.rank.members.FamilyMemberRankFragment;

public final class StarClickListener implements View.OnClickListener {
    public final FamilyMemberRankFragment fragment;
    public final TodayStarModel star;

    public StarClickListener(FamilyMemberRankFragment familyMemberRankFragment, TodayStarModel todayStarModel) {
        this.fragment = familyMemberRankFragment;
        this.star = todayStarModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Unlike AdapterStarClickListener, the fragment is fixed at construction and never
        // null-checked, so it must be non-null when the listener is built.
        this.fragment.openMemberProfile(this.star);
    }
}
