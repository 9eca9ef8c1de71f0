/*
 * Creates objects on demand for the KeyEvent.Callback passed in, chosen by type: 0 builds a
 * FamilyMemberRankWithTimeFragment carrying the FMRankActivity's family id, and any other value
 * returns the iv_gift image view of a GiftWithTextView.
 */
package app.family.rank;

import android.os.Bundle;
import android.view.KeyEvent;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.family.rank.members.FMRankActivity;
import club.dratenia.mgvoice.family.rank.members.FamilyMemberRankWithTimeFragment;
import club.dratenia.mgvoice.ovo.gift.guide.GiftWithTextView;

import kotlin.jvm.functions.Function0;

public final class RankFragmentSupplier implements Function0 {
    public final int type;
    public final KeyEvent.Callback target;

    public RankFragmentSupplier(KeyEvent.Callback target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                FMRankActivity activity = (FMRankActivity) this.target;
                String str = activity.familyId;
                // A null family id becomes "", so the bundle always holds a string under
                // "family_id", the same key FamilyIdSupplier reads back.
                if (str == null) {
                    str = "";
                }
                Bundle bundle = new Bundle();
                FamilyMemberRankWithTimeFragment familyMemberRankWithTimeFragment = new FamilyMemberRankWithTimeFragment();
                bundle.putString("family_id", str);
                // Passing the id through fragment arguments keeps it available when the system
                // recreates the fragment, which a plain field would not survive.
                familyMemberRankWithTimeFragment.setArguments(bundle);
                return familyMemberRankWithTimeFragment;
            default:
                return (BaseImageView) ((GiftWithTextView) this.target).findViewById(R.id.iv_gift);
        }
    }
}
