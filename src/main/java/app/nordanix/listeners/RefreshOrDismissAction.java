/*
 * Function0 whose kind picks the action on target: kind 0 redraws a CornerListLayout's list by
 * notifying its adapter of a full data change, and any other kind dismisses target as a
 * DialogFragment. Both return Unit.
 */
package app.nordanix.listeners;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.mgvoice.m_room.gfitpack.CornerListLayout;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class RefreshOrDismissAction implements Function0 {
    public final int kind;
    public final Object target;

    public RefreshOrDismissAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                RecyclerView recyclerView = ((CornerListLayout) this.target).recyclerView;
                // A missing recycler view or adapter makes kind 0 do nothing; target must still be
                // a CornerListLayout or the cast throws.
                if (recyclerView != null) {
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                return Unit.INSTANCE;
            default:
                ((DialogFragment) this.target).dismiss();
                return Unit.INSTANCE;
        }
    }
}
