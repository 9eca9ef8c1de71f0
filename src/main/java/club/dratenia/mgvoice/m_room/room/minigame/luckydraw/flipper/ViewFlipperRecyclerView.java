package club.dratenia.mgvoice.m_room.room.minigame.luckydraw.flipper;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import flipper.snap.FlipperHolder;

/**
 * The list inside a {@link CustomViewFlipper}; flipperHolder gives the flipper that holds it.
 */
public final class ViewFlipperRecyclerView extends RecyclerView {
    public FlipperHolder flipperHolder;

    public ViewFlipperRecyclerView(Context context) {
        super(context);
    }
}
