/*
 * Lays pages out along one axis from a float offset. onLayoutChildren measures item 0 to get
 * flipInterval, applies any pending or restored position, then hands off to layoutItems.
 * layoutItems places the pages within half a window of the current one. Scrolling turns pixels
 * into offset through getDistanceRatio, clamps the result to getMinOffset and getMaxOffset, and
 * lays out again. Index space is negated against adapter positions under reverseLayout and wraps
 * modulo the item count when infinite.
 */
package club.dratenia.mgvoice.m_room.room.minigame.luckydraw.flipper;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import flipper.snap.PageSelectListener;

import java.util.ArrayList;

/**
 * CustomViewFlipper's layout manager: one page per item, the current page centred and scaled by
 * centerScale, its neighbours beside it, itemSpace apart. flipOffset is the scroll offset,
 * flipInterval the distance between two pages (item size plus itemSpace). With infinite set the
 * pages repeat in both directions. FlipperSnapHelper aligns flipOffset on whole pages.
 */
public class FlipperLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Keyed by adapter position and cleared on every layoutItems pass, so a position is added at
     * most once per pass.
     */
    public SparseArray<View> itemCache = new SparseArray<>();
    public boolean reverseLayout;
    public boolean recycleChildrenOnDetach;
    public boolean smoothScrollbarEnabled;
    /**
     * -1 means no pending position; onLayoutChildren consumes it and resets it to -1.
     */
    public int pendingScrollPosition = -1;
    public Parcelable pendingSavedState;
    public boolean infinite;
    /**
     * A value of 0 or less makes layoutItems derive the page count from the view size; otherwise
     * maxVisibleItemCount / 2 pages go on each side, so 5 gives 2.
     */
    public int maxVisibleItemCount = -1;
    /**
     * addItem skips pages more than this many pixels from the centre; the default skips none.
     */
    public int distanceToBottom = Integer.MAX_VALUE;
    public int itemSpace;
    public float centerScale = 1.0f;
    public float moveSpeed = 1.0f;
    public boolean bringCenterToFront;
    public int orientation = RecyclerView.HORIZONTAL;
    public PageSelectListener pageSelectListener;
    public float flipOffset;
    /**
     * Set only in onLayoutChildren from item 0, so every item is assumed to share that size; it is
     * zero until the first layout.
     */
    public float flipInterval;

    public void setOrientation(int orientation) {
        // Throws if called during layout or scroll; dropping the views discards children placed
        // along the old axis.
        assertNotInLayoutOrScroll(null);
        if (this.orientation != orientation) {
            this.orientation = orientation;
            removeAllViews();
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == RecyclerView.HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == RecyclerView.VERTICAL;
    }

    /** Pixels scrolled per unit of flipOffset; a moveSpeed of 0 stops scrolling. */
    public float getDistanceRatio() {
        return moveSpeed == 0 ? Float.MAX_VALUE : 1 / moveSpeed;
    }

    public float getMaxOffset() {
        if (infinite) return Float.MAX_VALUE;
        // Under reverseLayout the range is non-positive: 5 items at interval 100 give a max of 0
        // and a min of -400.
        return reverseLayout ? 0 : (getItemCount() - 1) * flipInterval;
    }

    public float getMinOffset() {
        if (infinite) return -Float.MAX_VALUE;
        return reverseLayout ? -(getItemCount() - 1) * flipInterval : 0;
    }

    /** The page nearest flipOffset, counted from 0 without wrapping. */
    private int getCurrentPositionOffset() {
        if (flipInterval == 0) return 0;
        // Math.round rounds half up: 250/100 gives 3, and -250/100 gives -2.
        return Math.round(flipOffset / flipInterval);
    }

    public int getCurrentPosition() {
        int count = getItemCount();
        if (count == 0) return 0;
        int position = reverseLayout ? -getCurrentPositionOffset() : getCurrentPositionOffset();
        // Without infinite, offsets past either end clamp to the first or last item.
        if (!infinite) return Math.max(0, Math.min(count - 1, position));
        // The double modulo keeps negatives in range: -1 with 5 items gives 4.
        return (position % count + count) % count;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // An empty adapter resets the offset, so a later non-empty list starts at page 0.
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            flipOffset = 0;
            return;
        }
        detachAndScrapAttachedViews(recycler);
        // Item 0 serves as a probe. Its size along the scroll axis plus itemSpace becomes
        // flipInterval.
        View probe = recycler.getViewForPosition(0);
        addView(probe);
        measureChildWithMargins(probe, 0, 0);
        int itemSize = orientation == RecyclerView.HORIZONTAL
                ? getDecoratedMeasuredWidth(probe) : getDecoratedMeasuredHeight(probe);
        removeAndRecycleView(probe, recycler);
        flipInterval = itemSize + itemSpace;
        // A restored Bundle overwrites any pendingScrollPosition set earlier by scrollToPosition.
        if (pendingSavedState instanceof Bundle) {
            pendingScrollPosition = ((Bundle) pendingSavedState).getInt("position", -1);
            pendingSavedState = null;
        }
        if (pendingScrollPosition != -1) {
            // The offset is recomputed here because flipInterval may have just changed. Under
            // reverseLayout, page 2 at interval 100 gives -200.
            flipOffset = (reverseLayout ? -pendingScrollPosition : pendingScrollPosition) * flipInterval;
            pendingScrollPosition = -1;
        }
        layoutItems(recycler);
    }

    /** Lays out the pages around the current one; with bringCenterToFront the nearest goes last, drawn on top. */
    private void layoutItems(RecyclerView.Recycler recycler) {
        // Attached pages go to the scrap list and come back from it unbound; the ones left there are recycled.
        detachAndScrapAttachedViews(recycler);
        itemCache.clear();
        int count = getItemCount();
        if (count > 0 && flipInterval > 0) {
            int space = orientation == RecyclerView.HORIZONTAL ? getWidth() : getHeight();
            // Example: width 1000 and interval 300 give 1000/300/2 = 1.67, cast to 1, plus 1 = 2
            // pages on each side.
            int half = maxVisibleItemCount > 0 ? maxVisibleItemCount / 2 : (int) (space / flipInterval / 2) + 1;
            int center = getCurrentPositionOffset();
            if (!bringCenterToFront) {
                for (int index = center - half; index <= center + half; index++) addItem(recycler, index, count);
            } else {
                // Farther pages are added first. Later children draw above earlier ones, so the
                // centre page ends up on top.
                for (int distance = half; distance >= 0; distance--) {
                    addItem(recycler, center - distance, count);
                    if (distance != 0) addItem(recycler, center + distance, count);
                }
            }
        }
        // Copied first because recycling a scrapped view removes it from the list being iterated.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }

    private void addItem(RecyclerView.Recycler recycler, int index, int count) {
        int position = reverseLayout ? -index : index;
        if (infinite) {
            // With infinite set, several indices can wrap onto one position, for example 3 items
            // with 2 pages on each side.
            position = (position % count + count) % count;
        } else if (position < 0 || position >= count) {
            return;
        }
        // Pixel distance from the centre: index 3, interval 100 and flipOffset 250 give 50.
        float itemOffset = index * flipInterval - flipOffset;
        if (Math.abs(itemOffset) > distanceToBottom || itemCache.get(position) != null) return;
        View view = recycler.getViewForPosition(position);
        addView(view);
        measureChildWithMargins(view, 0, 0);
        int width = getDecoratedMeasuredWidth(view);
        int height = getDecoratedMeasuredHeight(view);
        // The page is centred in the parent, then shifted along the scroll axis by its offset.
        int left = (getWidth() - width) / 2;
        int top = (getHeight() - height) / 2;
        if (orientation == RecyclerView.HORIZONTAL) {
            left += (int) itemOffset;
        } else {
            top += (int) itemOffset;
        }
        layoutDecoratedWithMargins(view, left, top, left + width, top + height);
        // Scale runs from centerScale at the centre to 1 at one interval away or more: centerScale
        // 1.2 at offset 50 of 100 gives 1.1.
        float fraction = Math.min(Math.abs(itemOffset) / flipInterval, 1f);
        float scale = centerScale + (1f - centerScale) * fraction;
        view.setScaleX(scale);
        view.setScaleY(scale);
        itemCache.put(position, view);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return orientation == RecyclerView.HORIZONTAL ? scrollBy(dx, recycler) : 0;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return orientation == RecyclerView.VERTICAL ? scrollBy(dy, recycler) : 0;
    }

    /** Moves flipOffset by the scrolled pixels over getDistanceRatio, within the ends unless infinite. */
    private int scrollBy(int pixels, RecyclerView.Recycler recycler) {
        // With no children laid out, nothing scrolls.
        if (getChildCount() == 0 || pixels == 0) return 0;
        // Equals pixels times moveSpeed: 10 px at moveSpeed 2 moves the offset by 20.
        float delta = pixels / getDistanceRatio();
        float target = Math.max(getMinOffset(), Math.min(getMaxOffset(), flipOffset + delta));
        delta = target - flipOffset;
        flipOffset = target;
        layoutItems(recycler);
        // Only consumed pixels are returned, so RecyclerView sees the edge: at offset 380 with max
        // 400, ratio 1 and 50 px, it returns 20.
        return (int) (delta * getDistanceRatio());
    }

    @Override
    public void scrollToPosition(int position) {
        // Out-of-range positions are ignored unless infinite.
        if (!infinite && (position < 0 || position >= getItemCount())) return;
        pendingScrollPosition = position;
        // Before the first layout flipInterval is 0, so this gives 0; the pending position is
        // reapplied once the interval is known.
        flipOffset = (reverseLayout ? -position : position) * flipInterval;
        requestLayout();
    }

    /** Scrolls the shortest way to position; with infinite set a position past the end wraps on. */
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        int current = getCurrentPosition();
        int step = reverseLayout ? current - position : position - current;
        // Example: current 2, target 4, interval 100, flipOffset 230, ratio 1 gives (2+2)*100-230
        // = 170 px.
        int distance = (int) (((getCurrentPositionOffset() + step) * flipInterval - flipOffset) * getDistanceRatio());
        if (orientation == RecyclerView.VERTICAL) {
            recyclerView.smoothScrollBy(0, distance);
        } else {
            recyclerView.smoothScrollBy(distance, 0);
        }
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        if (recycleChildrenOnDetach) {
            // Clearing the recycler also empties its cached views.
            removeAndRecycleAllViews(recycler);
            recycler.clear();
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // Only the whole clamped or wrapped position is saved, so any partial scroll within a page
        // is lost.
        bundle.putInt("position", getCurrentPosition());
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Held until the next onLayoutChildren, where flipInterval is known.
        pendingSavedState = state;
        requestLayout();
    }
}
