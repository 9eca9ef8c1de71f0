/*
 * Refreshes the cover list of the party cover chooser when invoked as a Kotlin no-argument
 * function.
 */
package app.party.create;

import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.mgvoice.m_room.party.PartyCoverChooseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CoverListRefreshAction implements Function0 {
    public final PartyCoverChooseActivity activity;

    public CoverListRefreshAction(PartyCoverChooseActivity partyCoverChooseActivity) {
        this.activity = partyCoverChooseActivity;
    }

    @Override
    public final Object invoke() {
        // The adapter may not exist yet; then nothing is redrawn and Unit is still returned.
        RecyclerView.Adapter adapter = this.activity.coverAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
