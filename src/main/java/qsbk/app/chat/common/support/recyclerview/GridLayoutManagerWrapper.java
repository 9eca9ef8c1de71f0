/*
 * Subclasses GridLayoutManager without adding behaviour; it offers the span-count constructor and
 * the XML attribute constructor.
 */
package qsbk.app.chat.common.support.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class GridLayoutManagerWrapper extends GridLayoutManager {

    public GridLayoutManagerWrapper(Context context, int spanCount) {
        super(context, spanCount);
    }

    /**
     * RecyclerView uses this four-argument form when a layout manager is named in XML, reading
     * span count and orientation from the attributes.
     */
    public GridLayoutManagerWrapper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
