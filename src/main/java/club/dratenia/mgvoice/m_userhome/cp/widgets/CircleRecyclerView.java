/*
 * A RecyclerView that, once scrolling settles, smoothly scrolls the child under its horizontal
 * midpoint to the exact center. It also clamps fling speed and can switch touch scrolling off. The
 * snap cycle runs through shared state: on idle, onScrollStateChanged finds the center child,
 * stores it in centerView and in CenterSnapTask, and posts the task. The task scrolls and leaves
 * snapScheduled true, so the idle state after its own scroll does not snap again; only
 * onTouchEvent clears the flag. onLayout also recenters after every layout. LoopHandler jumps to a
 * far-out position derived from the GiftAdapter's gift count, and detaching drops both its
 * messages and any pending snap.
 */
package club.dratenia.mgvoice.m_userhome.cp.widgets;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import circle.CircleMode;

import app.room.ui2.GiftAdapter;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public class CircleRecyclerView extends RecyclerView {
    public View centerView;
    /**
     * When false, touches are neither intercepted nor handled, so the user cannot drag the list.
     * Recentering from layout and snaps still run.
     */
    public boolean scrollEnabled = true;
    public final CenterSnapTask snapTask=new CenterSnapTask();
    /**
     * Set when a snap is posted or run and cleared by every touch. This keeps a snap's own scroll
     * from triggering another snap when it goes idle.
     */
    public boolean snapScheduled;//是否已经进行过scheduled判定
    public final LoopHandler loopHandler=new LoopHandler(this);

    public CircleRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    public void setViewMode(CircleMode mode) {
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }


    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent e) {
        // A new touch cancels a snap that has not yet run and re-arms the flag, so the next idle
        // state snaps to whatever child is centered then. The flag is reset even while scrolling
        // is disabled.
        removeCallbacks(snapTask);
        snapScheduled=false;
        return scrollEnabled && super.onTouchEvent(e);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent e) {
        if (!scrollEnabled) {
            return false;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Every layout pass recenters, including the first. scrollToCenter returns at once when no
        // child spans the midpoint.
        centerView = findCenterChild();
        scrollToCenter(centerView);
    }

    @Override
    public final void onDetachedFromWindow() {
        // Clears queued LoopHandler messages and the pending snap so neither runs against a
        // detached view.
        loopHandler.removeCallbacksAndMessages(null);
        removeCallbacks(snapTask);
        super.onDetachedFromWindow();
    }

    /**
     * 获取中心子View的适配器位置，没有则返回-1
     */
    public final int getCenterPosition() {
        View view = findCenterChild();
        if (view != null) {
            // getBindingAdapterPosition can itself return -1 (RecyclerView.NO_POSITION), for
            // example while adapter updates are pending.
            return getChildViewHolder(view).getBindingAdapterPosition();
        }
        return -1;
    }

    /**
     * 获取水平中心位置上的子View
     */
    public final View findCenterChild() {

        // Example: a width of 600 gives centerX 300, and a child with left 200 and width 200 spans
        // 200..400 and matches. Children are tested in child order, so when centerX lies exactly
        // on a shared edge the earlier child wins.
        int centerX = getWidth() / 2;
        View child;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            child = getChildAt(i);
            int left = child.getLeft();
            int top = child.getTop();
            int right = left + child.getWidth();
            int bottom = top + child.getHeight();
            // The vertical test only asks that the child span y = 0, the top edge of this view,
            // not its vertical center.
            if (centerX >= left && centerX <= right && top <= 0 && bottom >= 0) {
                return child;
            }
        }
        return null;
    }

    /**
     * 滑动到中央
     *
     * @param childView 准备移动到中央的View
     */
    public final void scrollToCenter(View childView) {
        if (childView == null) {
            return;
        }
        // A null layout manager also fails this instanceof test, so it throws as well.
        if (!(getLayoutManager() instanceof LinearLayoutManager)) {
            throw new IllegalArgumentException("CircleRecyclerView just support T extend LinearLayoutManager!");
        }
        int centerValue = 0;
        if (getLayoutManager().canScrollVertically()) {
            float childY = childView.getY();
            // This is the distance from the child's center to this view's center. Horizontal
            // example: child x 300, child width 200, view width 600 gives 300 + 100 - 300 = 100,
            // so content moves 100 pixels. A negative value moves it the other way.
            centerValue = (int) (childY + 0.5f * childView.getHeight() - 0.5f * getHeight());
        } else if (getLayoutManager().canScrollHorizontally()) {
            float childX = childView.getX();
            centerValue = (int) (childX + 0.5f * childView.getWidth() - 0.5f * getWidth());
        }
        // The same offset goes to both axes. RecyclerView zeroes the delta on any axis its layout
        // manager cannot scroll, so only the scrolling axis moves.
        smoothScrollBy(centerValue, centerValue);
    }

    public final class CenterSnapTask implements Runnable{
        public WeakReference<View> view;
        @Override
        public final void run() {
            // The reference may hold null, either because no child was centered when the task was
            // posted or because the view was collected. scrollToCenter then returns without
            // scrolling, but the flag below is still set.
            final View curView=view.get();
            scrollToCenter(curView);
            snapScheduled=true;
        }
    }

    public static final class LoopHandler extends Handler {
        /**
         * A weak reference, so queued messages do not keep the view alive.
         */
        public final WeakReference<CircleRecyclerView> recycler;

        public LoopHandler(CircleRecyclerView recyclerView) {
            this.recycler = new WeakReference<>(recyclerView);
        }

        @Override
        public final void handleMessage(Message msg) {
            CircleRecyclerView circleRecyclerView = recycler.get();
            if (circleRecyclerView != null && circleRecyclerView.getAdapter() != null) {
                // Throws ClassCastException unless the adapter is a GiftAdapter.
                int realSize = ((GiftAdapter) circleRecyclerView.getAdapter()).getGifts().size();
                if (realSize != 0) {
                    // The target is always 1 modulo realSize. For example, with realSize 3,
                    // 1073741824 % 3 = 1, so the target is 1073741824, which is itself 1 modulo 3.
                    circleRecyclerView.scrollToPosition(1073741825 - 1073741824 % realSize);
                } else {
                    // With no gifts the modulo would divide by zero and throw, so a fixed position
                    // is used instead.
                    circleRecyclerView.scrollToPosition(1073741823);
                }
            }
        }
    }

    @Override
    public final boolean fling(int velocityX, int velocityY) {
        // Each velocity is clamped to the range -20..20 before it reaches RecyclerView's fling.
        // For example, 3000 becomes 20, -500 becomes -20 and 0 stays 0.
        return super.fling(velocityX > 0 ? Math.min(velocityX, 20) : Math.max(velocityX, -20),
                velocityY > 0 ? Math.min(velocityY, 20) : Math.max(velocityY, -20));
    }

    @Override
    public final void onScrollStateChanged(int state) {
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE:
                // Only the first idle state after a touch schedules a snap. Later idle states,
                // including the one after the snap's own scroll, are ignored until onTouchEvent
                // clears the flag.
                if(!snapScheduled){
                    snapScheduled=true;
                    final View curView = findCenterChild();
                    this.centerView=curView;
                    snapTask.view=new WeakReference<>(curView);
                    // Posted for the next animation frame rather than run inline. onTouchEvent and
                    // onDetachedFromWindow remove it if it has not run yet.
                    postOnAnimation(snapTask);
                }
                break;
        }

    }

    public void setOnScrollListener(ScrollListener listener){}

    public interface ScrollListener {
    }
}
