package club.dratenia.mgvoice.m_discover.game;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class HorizontalLayoutManager extends LinearLayoutManager {
    public HorizontalLayoutManager(Context context) {
        // Orientation 0 is horizontal, and false keeps the item order unreversed.
        super(context, 0, false);
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }

    @Override
    public final boolean canScrollHorizontally() {
        return true;
    }
}
