/*
 * Message list view that builds and installs its own MessageLayoutManager on construction. It
 * passes itself so the manager can reach back for counts and scroll vectors, and gives the same
 * context for layout and for scrolling.
 */
package club.dratenia.mgvoice.m_room.room.widget;

import android.content.Context;
import android.util.AttributeSet;

import club.dratenia.lib_ui.widget.recyclerview.LifecycleRecyclerView;

public class MessageRecyclerView extends LifecycleRecyclerView {

    public final MessageLayoutManager layoutManager;

    public MessageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        layoutManager = new MessageLayoutManager(this, context, context);
        setLayoutManager(layoutManager);
    }

}
