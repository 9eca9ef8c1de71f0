/*
 * Runs one of two context-based actions, chosen by kind when invoke is called.
 */
package app.party.create;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.mgvoice.m_room.party.PartyCoverChooseActivity;

import app.util3.VolumeMonitor;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContextAction implements Function0 {
    public final int kind;
    public final Context context;

    public ContextAction(Context context2, int i) {
        this.kind = i;
        this.context = context2;
    }

    /**
     * Precondition: for kind 0 the context must be a PartyCoverChooseActivity, or the cast throws
     * ClassCastException.
     */
    @Override
    public final Object invoke() {
        int i = this.kind;
        Context context2 = this.context;
        switch (i) {
            case 0:
                RecyclerView.Adapter adapter = ((PartyCoverChooseActivity) context2).coverAdapter;
                if (adapter != null) {
                    // Redraws every cover item after the cover data changes; a missing adapter is
                    // skipped.
                    adapter.notifyDataSetChanged();
                }
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 returns the result of VolumeMonitor.create for the
                // context, not Unit.
                return VolumeMonitor.create(context2);
        }
    }
}
