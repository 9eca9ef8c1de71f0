package app.family.rank;

import android.os.BaseBundle;

import club.dratenia.mgvoice.family.rank.members.FamilyMemberRankWithTimeFragment;

import host.Host;
import host.HostHandler;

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
        // For type 0, target must be a FamilyMemberRankWithTimeFragment; otherwise it must be a
        // Host.
        switch (this.type) {
            case 0:
                BaseBundle arguments = ((FamilyMemberRankWithTimeFragment) this.target).getArguments();
                String string;
                // This reads the "family_id" key written by RankFragmentSupplier. Missing
                // arguments or a missing key give "", never null.
                if (!(arguments == null || (string = arguments.getString("family_id")) == null)) {
                    return string;
                }
                return "";
            default:
                return new HostHandler((Host) this.target);
        }
    }
}
