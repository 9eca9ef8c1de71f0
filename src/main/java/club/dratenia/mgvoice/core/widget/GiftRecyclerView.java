/*
 * A paging RecyclerView that decides who owns a touch gesture, itself or its parent. On a press it
 * claims the gesture. On each move it decides whether the parent may intercept, using the drag
 * direction, the layout direction and the PagerGridLayoutManager's current page. Every move is
 * measured from the start point saved on ACTION_DOWN, so a press must be seen before the deltas
 * mean anything. With any other layout manager, each move releases the gesture to the parent. The
 * event is always passed on to the superclass afterwards.
 */
package club.dratenia.mgvoice.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.lib_ui.widget.pagerlayoutmanager.PagerGridLayoutManager;
import club.dratenia.mgvoice.core.widget.gridpaging.PagingRecyclerView;

/**
 * 重写dispatchTouchEvent，根据滑动方向和当前页决定是否允许父布局拦截事件。
 */

public class GiftRecyclerView extends PagingRecyclerView {

    /**
     * Minimum drag distance in pixels, scaled for the display and read once in the constructor.
     */
    public int touchSlop;
    public GiftRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration config = ViewConfiguration.get(getContext());
        touchSlop = config.getScaledTouchSlop();
    }

    /**
     * Raw screen coordinates of the last press, overwritten on each ACTION_DOWN.
     */
    public int downX = 0, downY = 0;
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 只要按在自己的视图上，就交给自己处理
                getParent().requestDisallowInterceptTouchEvent(true);
                // Screen coordinates, not view-local ones, so the delta does not depend on where
                // this view sits in its parent.
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) ev.getRawX();
                int moveY = (int) ev.getRawY();
                boolean rtl = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;

                RecyclerView.LayoutManager layoutManager =  getLayoutManager();

                //只对PagerGridLayoutManager 的做定制修改.
                if (layoutManager instanceof PagerGridLayoutManager) {
                    int deltaX = moveX - downX;
                    int deltaY = moveY - downY;
                    // 水平滑动超过阈值，或以水平滑动为主时，按当前页决定是否让父布局拦截
                    if (Math.abs(deltaX) >= touchSlop || (Math.abs(deltaX) > 0 && Math.abs(deltaX) >= Math.abs(deltaY))) {

                        PagerGridLayoutManager pagerGridLayoutManager = (PagerGridLayoutManager) layoutManager;
                        // In RTL the page checks are mirrored: a rightward drag is tested against
                        // the last page and a leftward one against the first.
                        if (rtl) {
                            boolean moveToRight = deltaX > 0;
                            // 在最后一页向右滑，或在第一页向左滑，交给父布局处理
                            if (moveToRight) {
                                if (pagerGridLayoutManager.getCurrentPageIndex() == pagerGridLayoutManager.getPageCount() - 1) {
                                    getParent().requestDisallowInterceptTouchEvent(false);
                                } else {
                                    getParent().requestDisallowInterceptTouchEvent(true);
                                }
                            } else {
                                if (pagerGridLayoutManager.getCurrentPageIndex() == 0) {
                                    getParent().requestDisallowInterceptTouchEvent(false);
                                } else {
                                    getParent().requestDisallowInterceptTouchEvent(true);
                                }
                            }
                        } else {
                            boolean moveToRight = deltaX > 0;
                            // 在第一页向右滑，或在最后一页向左滑，交给父布局处理
                            if (moveToRight) {
                                if (pagerGridLayoutManager.getCurrentPageIndex() == 0) {
                                    getParent().requestDisallowInterceptTouchEvent(false);
                                } else {
                                    getParent().requestDisallowInterceptTouchEvent(true);
                                }
                            } else {
                                if (pagerGridLayoutManager.getCurrentPageIndex() == pagerGridLayoutManager.getPageCount() - 1) {
                                    getParent().requestDisallowInterceptTouchEvent(false);
                                } else {
                                    getParent().requestDisallowInterceptTouchEvent(true);
                                }
                            }
                        }
                    }
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;

            case MotionEvent.ACTION_UP:
                break;
            default:
                break;
        }


        return super.dispatchTouchEvent(ev);
    }
}
