/*
 * Factory that builds a fresh object on every invoke. Kind 0 gives an empty MicContributionAdapter
 * using the contribution list item layout. Any other kind gives an empty HashSet. The caller casts
 * the result to the type that matches its kind.
 */
package app.room.mic2;

import club.dratenia.mgvoice.m_room.room.mic.mic_container.MicContributionAdapter;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.HashSet;

public final class ContributionCollectionFactory implements Function0 {
    public final int kind;

    public ContributionCollectionFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new MicContributionAdapter(club.dratenia.mgvoice.R.layout.room_contribution_list_item, new ArrayList());
            default:
                return new HashSet<>();
        }
    }
}
