/*
 * Adds a fixed gap, the qb_px_8 dimension, on the right of every item in a RecyclerView.
 * GameAdapter attaches it to the nested horizontal list in each game row.
 */
package club.dratenia.mgvoice.m_discover.game;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.common.resource.ResourceHelper;

import kotlin.jvm.internal.Intrinsics;

import club.dratenia.mgvoice.R;

public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // Only the right edge is set, and the other edges keep their zero offsets. The last item
        // also gets the trailing gap.
        rect.right = ResourceHelper.getDimen(R.dimen.qb_px_8);
    }
}
