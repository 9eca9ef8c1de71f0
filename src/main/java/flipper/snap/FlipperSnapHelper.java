/*
 * Turns flings and free scrolls of a RecyclerView laid out by FlipperLayoutManager into whole-page
 * moves. onFling converts fling velocity into a page count and smooth-scrolls to the target
 * position. ScrollListener waits for scrolling to go idle, then calls snapToPage to align the
 * offset to a page boundary. snapPending is shared between them so that the scroll a snap causes
 * does not trigger another snap. recyclerView and scroller must be assigned before onFling runs.
 */
package flipper.snap;

import android.widget.Scroller;

import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.mgvoice.m_room.room.minigame.luckydraw.flipper.CustomViewFlipper;
import club.dratenia.mgvoice.m_room.room.minigame.luckydraw.flipper.FlipperLayoutManager;

/**
 * 翻页组件
 */

public final class FlipperSnapHelper extends RecyclerView.OnFlingListener {

    public final ScrollListener scrollListener = new ScrollListener();
    public boolean snapPending = false;
    public RecyclerView recyclerView;
    public Scroller scroller;

    @Override
    public final boolean onFling(int velocityX, int velocityY) {
        // Returning false leaves the fling to RecyclerView in three cases: there is no layout
        // manager, there is no adapter, or a finite list is already at its first or last offset.
        FlipperLayoutManager flipperLayoutManager = (FlipperLayoutManager) recyclerView.getLayoutManager();
        if (flipperLayoutManager == null) {
            return false;
        } else if (recyclerView.getAdapter() == null) {
            return false;
        } else if (!flipperLayoutManager.infinite
                && (flipperLayoutManager.flipOffset == flipperLayoutManager.getMaxOffset() ||
                flipperLayoutManager.flipOffset == flipperLayoutManager.getMinOffset())) {
            return false;
        } else {
            int minFlingVelocity = recyclerView.getMinFlingVelocity();

            // Flings from the origin with unbounded limits only to learn where the motion would
            // stop; getFinalX or getFinalY is then the fling distance.
            scroller.fling(0, 0,
                    velocityX, velocityY,
                    Integer.MIN_VALUE, Integer.MAX_VALUE,
                    Integer.MIN_VALUE, Integer.MAX_VALUE);

            if (flipperLayoutManager.orientation == RecyclerView.VERTICAL
                    && Math.abs(velocityY) > minFlingVelocity) {
                int current = flipperLayoutManager.getCurrentPosition();
                // Distance in pages: a final Y of 900 with flipInterval 300 and ratio 1 gives 3,
                // so from position 5 the target is 8, or 2 with reverseLayout.
                int distance = (int) (scroller.getFinalY() / flipperLayoutManager.flipInterval / flipperLayoutManager.getDistanceRatio());
                int target = flipperLayoutManager.reverseLayout ? current - distance : current + distance;
                recyclerView.smoothScrollToPosition(target);
                return true;
            }

            if (flipperLayoutManager.orientation == RecyclerView.HORIZONTAL
                    && Math.abs(velocityX) > minFlingVelocity) {
                int current = flipperLayoutManager.getCurrentPosition();
                int distance = (int) (scroller.getFinalX() / flipperLayoutManager.flipInterval / flipperLayoutManager.getDistanceRatio());
                int target = flipperLayoutManager.reverseLayout ? current - distance : current + distance;
                recyclerView.smoothScrollToPosition(target);
                return true;
            }
            // A fling below the minimum velocity along the layout orientation is still consumed,
            // and nothing scrolls.
            return true;
        }
    }

    /**
     * 滑动后自动翻页
     */
    public final void snapToPage(
            FlipperLayoutManager layoutManager,
            PageSelectListener listener) {
        float targetDistance = 0;

        if (layoutManager.infinite) {
            // Rounds to the nearest page boundary: offset 450 with interval 300 gives 1.5, which
            // rounds to 2, so the target is 600 and the distance is 150 before the ratio is
            // applied.
            float targetOffset = Math.round(
                    layoutManager.flipOffset / layoutManager.flipInterval)
                    * layoutManager.flipInterval;
            targetDistance = targetOffset - layoutManager.flipOffset;
            targetDistance *= layoutManager.getDistanceRatio();
        } else {
            // A finite list snaps to the offset of the current position, which is negative when
            // reverseLayout is set.
            int targetPage = layoutManager.getCurrentPosition();
            boolean flag = layoutManager.reverseLayout;
            float targetOffset = targetPage * (flag ? -layoutManager.flipInterval : layoutManager.flipInterval);
            targetDistance = targetOffset - layoutManager.flipOffset;
            targetDistance *= layoutManager.getDistanceRatio();
        }

        // The cast drops fractions under one pixel. A zero result clears snapPending, because no
        // scroll will follow to end in another idle state.
        int targetDistancePixel = (int) targetDistance;
        if (targetDistancePixel != 0) {
            if (layoutManager.orientation == RecyclerView.VERTICAL) {
                recyclerView.smoothScrollBy(0, targetDistancePixel);
            } else {
                recyclerView.smoothScrollBy(targetDistancePixel, 0);
            }
        } else {
            snapPending = false;
        }

        // The listener hears the current position even when no scroll was needed.
        if (listener != null) {
            listener.onPageSelected(layoutManager.getCurrentPosition());
        }
    }

    private final class ScrollListener extends RecyclerView.OnScrollListener {
        public boolean scrolled = false;

        @Override
        public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            final FlipperLayoutManager layoutManager = (FlipperLayoutManager) recyclerView.getLayoutManager();
            final PageSelectListener listener = layoutManager.pageSelectListener;

            // 滚动停止后对齐一次；对齐本身引起的滚动停止时不再重复对齐
            if (newState == RecyclerView.SCROLL_STATE_IDLE && scrolled) {
                // Cleared first so that only motion after this point counts toward the next idle
                // state.
                scrolled = false;
                if (!snapPending) {
                    snapPending = true;
                    snapToPage(layoutManager, listener);
                } else {
                    snapPending = false;
                }
            }
        }

        @Override
        public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Marks real movement; the idle handler snaps only after some has happened.
            if (dx != 0 || dy != 0) {
                scrolled = true;
            }

            final FlipperLayoutManager layoutManager =
                    (FlipperLayoutManager) recyclerView.getLayoutManager();

            // Reports the position on each scroll callback, so the listener may hear the same
            // position many times.
            if (layoutManager != null && layoutManager.pageSelectListener != null) {
                layoutManager.pageSelectListener.onPageSelected(layoutManager.getCurrentPosition());
            }
        }
    }
}
