/*
 * Subclasses StaggeredGridLayoutManager with only the four-argument constructor, which
 * RecyclerView uses when inflating span count and orientation from XML.
 */
package qsbk.app.chat.common.support.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class StaggeredGridLayoutManagerWrapper extends StaggeredGridLayoutManager {

    public StaggeredGridLayoutManagerWrapper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
