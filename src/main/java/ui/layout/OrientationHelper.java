/*
 * Abstract base that gives snapping code one set of measurements that works for either scroll
 * direction over a RecyclerView layout manager; each subclass picks the axis.
 */
package ui.layout;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class OrientationHelper {
    /**
     * All subclass measurements read from this manager, which is fixed at construction.
     */
    public final RecyclerView.LayoutManager layoutManager;

    public abstract int getDecoratedEnd(View view);

    public abstract int getDecoratedMeasurement(View view);

    public abstract int getDecoratedStart(View view);

    public abstract int getStartAfterPadding();

    public abstract int getTotalSpace();

    public abstract int getTotalSpaceWithoutPadding();

    public OrientationHelper(RecyclerView.LayoutManager layoutManager) {
        new Rect();
        this.layoutManager = layoutManager;
    }
}
