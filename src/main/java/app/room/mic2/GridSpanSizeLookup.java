/*
 * Gives span sizes for grid positions. For view type 17, positions 0 and 1 span 5 and all later
 * positions span 2; every other type spans 1.
 */
package app.room.mic2;

import androidx.recyclerview.widget.GridLayoutManager;

public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final int viewType;

    public GridSpanSizeLookup(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public final int getSpanSize(int position) {
        if (this.viewType == 17) {
            return (position == 0 || position == 1) ? 5 : 2;
        }
        return 1;
    }
}
