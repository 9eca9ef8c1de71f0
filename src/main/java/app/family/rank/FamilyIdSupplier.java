/*
 * Lazily supplies the family id string for a FamilyMemberRankWithTimeFragment by reading the
 * "family_id" entry from that fragment's arguments bundle.
 */
package app.family.rank;

import android.os.BaseBundle;

import club.dratenia.mgvoice.family.rank.members.FamilyMemberRankWithTimeFragment;

import kotlin.jvm.functions.Function0;

public final class FamilyIdSupplier implements Function0 {
    public final int type;
    public final Object target;

    public FamilyIdSupplier(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // target must be a FamilyMemberRankWithTimeFragment; 0 is the only type created.
        switch (this.type) {
            default:
                BaseBundle arguments = ((FamilyMemberRankWithTimeFragment) this.target).getArguments();
                String string;
                // A missing arguments bundle or a missing "family_id" entry yields "" rather than
                // null, so callers always get a String; for example, a fragment built without
                // setArguments returns "".
                if (!(arguments == null || (string = arguments.getString("family_id")) == null)) {
                    return string;
                }
                return "";
        }
    }
}
