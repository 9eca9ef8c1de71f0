/*
 * Supplies a value from a fragment, chosen by type. Type 0 returns a new UserRelationRequest built
 * from a RelationShipFragment and its relation type. Any other type returns a
 * CountryRoomFragment's "countryNameForStat" argument.
 */
package app.common;

import android.os.BaseBundle;

import club.dratenia.mgvoice.core.BaseStatFragment;
import club.dratenia.mgvoice.core.RelationShipFragment;
import club.dratenia.mgvoice.m_room.tab.CountryRoomFragment;

import kotlin.jvm.functions.Function0;

public final class StatFragmentLabelSupplier implements Function0 {
    
    public final int type;
    
    public final BaseStatFragment fragment;

    public StatFragmentLabelSupplier(BaseStatFragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // A fragment of the wrong class for the type throws ClassCastException.
        switch (type) {
            case 0: {
                RelationShipFragment fragment = (RelationShipFragment) this.fragment;
                return new RelationShipFragment.UserRelationRequest(fragment, fragment.getRelationType());
            }
            default: {
                BaseBundle arg = ((CountryRoomFragment) fragment).getArguments();
                // Missing arguments or a missing key give an empty string, never null.
                if (arg != null) {
                    String stat = arg.getString("countryNameForStat");
                    if (stat != null) {
                        return stat;
                    }
                }
                return "";
            }
        }
    }
}
