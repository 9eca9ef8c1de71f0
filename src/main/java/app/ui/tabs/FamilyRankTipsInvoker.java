/*
 * Function0 whose behaviour is chosen by kind. Kind 0 builds the two family rank tip strings from
 * a FamilyRankAllFragment's resources, hot then new. Any other kind calls openSingleChat on a
 * ClickLoadingDialog and returns Unit.
 */
package app.ui.tabs;

import androidx.fragment.app.Fragment;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.family.rank.FamilyRankAllFragment;
import club.dratenia.mgvoice.m_room.widget.ClickLoadingDialog;

public final class FamilyRankTipsInvoker implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Fragment target;

    public FamilyRankTipsInvoker(Fragment fragment, int i) {
        this.kind = i;
        this.target = fragment;
    }

    @Override
    public final Object invoke() {
        // The target's runtime type must match the kind. For example, kind 0 with any target that
        // is not a FamilyRankAllFragment throws ClassCastException.
        switch (this.kind) {
            case 0:
                FamilyRankAllFragment this_ = (FamilyRankAllFragment) this.target;
                String string = this_.getResources().getString(R.string.family_hot_rank_tips);
                String string2 = this_.getResources().getString(R.string.family_new_rank_tips);
                // Returns a mutable list of two strings, the hot rank tips first and the new rank
                // tips second.
                return kotlin.collections.CollectionsKt.mutableListOf(new String[]{string, string2});
            default:
                ((ClickLoadingDialog) this.target).openSingleChat();
                return kotlin.Unit.INSTANCE;
        }
    }
}
