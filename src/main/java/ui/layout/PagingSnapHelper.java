/*
 * Snaps a paged grid RecyclerView, both when the user flings and when a scroll settles. onFling
 * turns a fast fling into a smooth scroll toward a page boundary, worked out from the first view
 * GridSnapHelper.findStartView returns. ScrollListener, once a scroll has actually moved and the
 * list goes idle, calls snapToTargetExistingView to slide the nearest view to its snap point. Both
 * paths cast this to GridSnapHelper for its row and column counts and its orientation helpers.
 */
package ui.layout;

import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.mgvoice.core.widget.gridpaging.PagingRecyclerView;

public abstract class PagingSnapHelper extends RecyclerView.OnFlingListener {
    /**
     * onFling dereferences this without a null check, while snapToTargetExistingView and
     * PagingSmoothScroller skip their work when it is null.
     */
    public PagingRecyclerView recyclerView;
    public final ScrollListener scrollListener = new ScrollListener();

    public abstract int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView);

    @Override
    public final boolean onFling(int velocityX, int velocityY) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null) {
            if (recyclerView.getAdapter() != null) {
                int minFlingVelocity = recyclerView.getMinFlingVelocity();
                // Only a fling faster than the RecyclerView's minimum on either axis counts;
                // returning false lets RecyclerView run its ordinary fling.
                if (Math.abs(velocityY) > minFlingVelocity || Math.abs(velocityX) > minFlingVelocity) {
                    // Only layout managers that implement ScrollVectorProvider are handled, since
                    // the reversed-layout test below calls computeScrollVectorForPosition.
                    boolean provider = layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider;
                    if (provider) {
                        RecyclerView.SmoothScroller smoothScroller;
                        if (!provider) smoothScroller = null;
                        else smoothScroller = new PagingSmoothScroller(this, PagingSnapHelper.this.recyclerView.getContext());
                        if (smoothScroller != null) {
                            GridSnapHelper gridSnapHelper = (GridSnapHelper)this;
                            int itemCount = layoutManager.getItemCount();
                            int targetPos;
                            if (itemCount != 0) {
                                View startView = null;
                                // Vertical scrolling is checked first, so a manager that scrolls
                                // both ways uses the vertical helper.
                                if (layoutManager.canScrollVertically()) {
                                    startView = GridSnapHelper.findStartView(layoutManager, gridSnapHelper.getVerticalHelper(layoutManager));
                                } else if (layoutManager.canScrollHorizontally()) {
                                    startView = GridSnapHelper.findStartView(layoutManager, gridSnapHelper.getHorizontalHelper(layoutManager));
                                }
                                if (startView != null) {
                                    int position = layoutManager.getPosition(startView);
                                    if (position != RecyclerView.NO_POSITION) {
                                        // On the scrolling axis, positive velocity means forward;
                                        // zero velocity counts as backward.
                                        boolean forward = layoutManager.canScrollHorizontally() ? velocityX > 0 : velocityY > 0;
                                        PointF vector;
                                        // The layout counts as reversed when the direction toward
                                        // the last item has a negative component.
                                        boolean reverseLayout = provider
                                                && (vector = ((RecyclerView.SmoothScroller.ScrollVectorProvider)layoutManager)
                                                        .computeScrollVectorForPosition(itemCount - 1)) != null
                                                && (vector.x < 0.0f || vector.y < 0.0f);
                                        // Align the target to page boundaries according to fling and layout direction
                                        int pageSize = gridSnapHelper.rowCount * gridSnapHelper.columnCount;
                                        // Integer division rounds down to the first item of the
                                        // page; with 3 rows and 4 columns, pageSize is 12 and
                                        // position 17 becomes 12. A zero row or column count makes
                                        // this divide by zero.
                                        targetPos = position / pageSize * pageSize;
                                        if (reverseLayout) {
                                            // Reversed layout: a forward fling goes back one page
                                            // (12 becomes 0 in the example), and a backward fling
                                            // stays at 12.
                                            if (forward) {
                                                targetPos -= pageSize;
                                            }
                                        } else {
                                            // Normal layout: a forward fling targets 24, the next
                                            // page's first item, and a backward fling targets 23,
                                            // the last item of the page holding 17.
                                            targetPos += pageSize;
                                            if (!forward) {
                                                targetPos--;
                                            }
                                        }
                                    } else {
                                        targetPos = RecyclerView.NO_POSITION;
                                    }
                                } else {
                                    targetPos = RecyclerView.NO_POSITION;
                                }
                            } else {
                                targetPos = RecyclerView.NO_POSITION;
                            }
                            // Returning true marks the fling as consumed, so RecyclerView does not
                            // run its own.
                            if (targetPos != RecyclerView.NO_POSITION) {
                                smoothScroller.setTargetPosition(targetPos);
                                layoutManager.startSmoothScroll(smoothScroller);
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Scrolls by the snap distance for the view that GridSnapHelper.findSnapView picks on the
     * scrolling axis, checking vertical first. Without a recycler view, layout manager or snap
     * view, or when the distance is zero, the list is left where it is.
     */
    public final void snapToTargetExistingView() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null) {
                GridSnapHelper gridSnapHelper = (GridSnapHelper)this;
                View snapView;
                if (layoutManager.canScrollVertically()) {
                    snapView = GridSnapHelper.findSnapView(layoutManager, gridSnapHelper.getVerticalHelper(layoutManager));
                } else if (layoutManager.canScrollHorizontally()) {
                    snapView = GridSnapHelper.findSnapView(layoutManager, gridSnapHelper.getHorizontalHelper(layoutManager));
                } else {
                    snapView = null;
                }
                if (snapView != null) {
                    int[] distanceToFinalSnap = this.calculateDistanceToFinalSnap(layoutManager, snapView);
                    if (!(distanceToFinalSnap[0] == 0 && distanceToFinalSnap[1] == 0))
                        recyclerView.smoothScrollBy(distanceToFinalSnap[0], distanceToFinalSnap[1]);
                }
            }
        }
    }

    /**
     * Remembers whether real movement happened since the last idle state, so a snap runs only
     * after the list has actually moved.
     */
    public final class ScrollListener extends RecyclerView.OnScrollListener {
        public boolean hasScrolled = false;

        @Override
        public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Callbacks with zero deltas, such as those RecyclerView sends after a layout pass, do
            // not count as movement.
            if (dx == 0 && dy == 0) {
                return;
            }
            hasScrolled = true;
        }

        @Override
        public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE && hasScrolled) {
                // The flag is cleared before snapping, so the snap's own smooth scroll sets it
                // again and leads to one more check when it goes idle.
                hasScrolled = false;
                snapToTargetExistingView();
            }
        }
    }
}
