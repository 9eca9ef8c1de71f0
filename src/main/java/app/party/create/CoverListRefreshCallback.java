/*
 * Kotlin no-argument callback that redraws every cover in the party cover chooser's list.
 */
package app.party.create;

import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.mgvoice.m_room.party.PartyCoverChooseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CoverListRefreshCallback implements Function0 {

    public final PartyCoverChooseActivity activity;

    public CoverListRefreshCallback(PartyCoverChooseActivity partyCoverChooseActivity) {
        this.activity = partyCoverChooseActivity;
    }

    /**
     * The adapter is read when the callback fires, not at construction. A null adapter is skipped,
     * and Unit is always returned.
     */
    @Override
    public final Object invoke() {
        PartyCoverChooseActivity partyCoverChooseActivity = activity;
        RecyclerView.Adapter adapter = partyCoverChooseActivity.coverAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
