/*
 * A grid layout manager that adds nothing to GridLayoutManager; it only hands the context and span
 * count to the superclass.
 */
package club.dratenia.mgvoice.m_room.room.minigame.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public final class RoshamboGestureLayoutManager extends GridLayoutManager {
    public RoshamboGestureLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
