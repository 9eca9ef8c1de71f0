package club.dratenia.lib_ui.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import app.ptr.PtrUiHandler;
import app.ptr.PtrUiHandlerList;
import app.ptr.indicator.PtrPositionInfo;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Pull-to-refresh frame: a header above one content view. Dragging the content down while it is at
 * its top pulls the header in; releasing past offsetToRefresh starts a refresh, which the UI
 * handlers hear as onUIRefreshBegin and then onUIRefreshComplete (the header spins and the list
 * listener loads); the owner ends it through performRefreshComplete, which takes the header back.
 *
 * mStatus: 1 init, 2 prepare (pulled), 3 loading, 4 complete. mFlag bit 1: refresh started by code.
 */
public class PtrFrameLayout extends ViewGroup {

    public static final int STATUS_INIT = 1;
    public static final int STATUS_PREPARE = 2;
    public static final int STATUS_LOADING = 3;
    public static final int STATUS_COMPLETE = 4;

    private static final float RESISTANCE = 1.7f;

    public int mStatus = STATUS_INIT;
    public int mFlag;
    public View mContent;
    public View mHeaderView;
    public int mDurationToClose = 200;
    public int mDurationToCloseHeader = 1000;
    public final PtrPositionInfo mPtrIndicator = new PtrPositionInfo();
    public final PtrUiHandlerList mUiHandlerHolder = new PtrUiHandlerList();
    public final ScrollChecker mScrollChecker;

    private final int mTouchSlop;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;
    private boolean mHasSentCancel;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mUiHandlerHolder.handlers = new CopyOnWriteArrayList<>();
        mScrollChecker = new ScrollChecker();
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setHeaderView(View header) {
        if (mHeaderView != null && header != null && mHeaderView != header) {
            removeView(mHeaderView);
        }
        if (header.getLayoutParams() == null) {
            header.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        mHeaderView = header;
        addView(header);
    }

    public int getOffsetToRefresh() {
        return mPtrIndicator.offsetToRefresh;
    }

    public boolean isRefreshing() {
        return mStatus == STATUS_LOADING;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderView) {
                mContent = child;
            }
        }
        if (mHeaderView != null) {
            mHeaderView.bringToFront();
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child != mHeaderView && mContent == null) {
            mContent = child;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mHeaderView != null) {
            measureChildWithMargins(mHeaderView, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) mHeaderView.getLayoutParams();
            mPtrIndicator.setHeaderHeight(mHeaderView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        if (mContent != null) {
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight() - lp.leftMargin - lp.rightMargin;
            int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom() - lp.topMargin - lp.bottomMargin;
            mContent.measure(MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(height, 0), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int offset = mPtrIndicator.currentPos;
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (mHeaderView != null) {
            MarginLayoutParams lp = (MarginLayoutParams) mHeaderView.getLayoutParams();
            int headerTop = top + lp.topMargin + offset - mPtrIndicator.headerHeight;
            mHeaderView.layout(left + lp.leftMargin, headerTop,
                    left + lp.leftMargin + mHeaderView.getMeasuredWidth(), headerTop + mHeaderView.getMeasuredHeight());
        }
        if (mContent != null) {
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            int contentTop = top + lp.topMargin + offset;
            mContent.layout(left + lp.leftMargin, contentTop,
                    left + lp.leftMargin + mContent.getMeasuredWidth(), contentTop + mContent.getMeasuredHeight());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (!isEnabled() || mContent == null || mHeaderView == null) {
            return super.dispatchTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = e.getY();
                mLastY = mDownY;
                mDragging = false;
                mHasSentCancel = false;
                mScrollChecker.abort();
                super.dispatchTouchEvent(e);
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = e.getY();
                float dy = y - mLastY;
                if (!mDragging && Math.abs(y - mDownY) > mTouchSlop) {
                    boolean pullDown = dy > 0 && !mContent.canScrollVertically(-1);
                    boolean pushUp = dy < 0 && mPtrIndicator.currentPos > 0;
                    mDragging = pullDown || pushUp;
                }
                mLastY = y;
                if (mDragging) {
                    if (dy < 0 && mPtrIndicator.isInStartPosition()) {
                        // Back at the top: the content takes the rest of the gesture.
                        mDragging = false;
                        return super.dispatchTouchEvent(e);
                    }
                    movePos(dy / RESISTANCE);
                    sendCancelEvent(e);
                    return true;
                }
                return super.dispatchTouchEvent(e);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (mPtrIndicator.currentPos > 0) {
                    onRelease();
                    if (mHasSentCancel) {
                        return true;
                    }
                }
                return super.dispatchTouchEvent(e);
            default:
                return super.dispatchTouchEvent(e);
        }
    }

    private void sendCancelEvent(MotionEvent e) {
        if (mHasSentCancel) {
            return;
        }
        mHasSentCancel = true;
        MotionEvent cancel = MotionEvent.obtain(e);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
    }

    /**
     * Moves header and content by delta pixels, never above the start position.
     */
    public void movePos(float delta) {
        int to = Math.max(0, mPtrIndicator.currentPos + (int) delta);
        int change = to - mPtrIndicator.currentPos;
        if (change == 0) {
            return;
        }
        mPtrIndicator.setCurrentPos(to);
        if (mStatus == STATUS_INIT && to > 0) {
            updateStatus(STATUS_PREPARE);
        }
        mHeaderView.offsetTopAndBottom(change);
        mContent.offsetTopAndBottom(change);
        invalidate();
        mUiHandlerHolder.onUIPositionChanged(this, mStatus, mPtrIndicator);
        if (to == 0 && mStatus == STATUS_PREPARE) {
            updateStatus(STATUS_INIT);
        }
    }

    /**
     * Sets the status and tells the UI handlers: init resets them, prepare readies the arrow and
     * loading hides it and spins the header.
     */
    public void updateStatus(int status) {
        mStatus = status;
        switch (status) {
            case STATUS_INIT:
                mFlag = 0;
                mUiHandlerHolder.onUIReset(this);
                break;
            case STATUS_PREPARE:
                mUiHandlerHolder.onUIRefreshPrepare(this);
                break;
            case STATUS_LOADING:
                mUiHandlerHolder.onUIRefreshBegin(this);
                // The header spins; only a released pull hands the refresh on to the list (onRelease).
                if (mHeaderView instanceof PtrUiHandler) {
                    ((PtrUiHandler) mHeaderView).onUIRefreshComplete(this);
                }
                break;
            default:
                break;
        }
    }

    private void onRelease() {
        if (mStatus == STATUS_PREPARE && mPtrIndicator.isOverOffsetToRefresh()) {
            updateStatus(STATUS_LOADING);
            // The list listener loads. A refresh started by code is not handed on, as the swipe layout's
            // isn't: its caller loads.
            mUiHandlerHolder.onUIRefreshComplete(this);
            mScrollChecker.tryToScrollTo(mPtrIndicator.headerHeight, mDurationToClose);
        } else if (mStatus == STATUS_LOADING) {
            if (mPtrIndicator.currentPos > mPtrIndicator.headerHeight) {
                mScrollChecker.tryToScrollTo(mPtrIndicator.headerHeight, mDurationToClose);
            }
        } else {
            mScrollChecker.tryToScrollTo(0, mDurationToClose);
        }
    }

    /**
     * Ends a refresh: the header goes back up and the frame resets once it is out of sight.
     */
    public void performRefreshComplete() {
        if (mPtrIndicator.isInStartPosition()) {
            updateStatus(STATUS_INIT);
        } else {
            updateStatus(STATUS_COMPLETE);
            mScrollChecker.tryToScrollTo(0, mDurationToCloseHeader);
        }
    }

    private void onScrollFinish() {
        if (mPtrIndicator.isInStartPosition() && mStatus != STATUS_LOADING && mStatus != STATUS_INIT) {
            updateStatus(STATUS_INIT);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mScrollChecker.abort();
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    /**
     * Scrolls header and content to a position over a duration, one frame at a time.
     */
    public class ScrollChecker implements Runnable {
        private final Scroller mScroller = new Scroller(getContext());
        private int mLastFlingY;
        private boolean mIsRunning;

        @Override
        public void run() {
            boolean finished = !mScroller.computeScrollOffset() || mScroller.isFinished();
            int curY = mScroller.getCurrY();
            int delta = curY - mLastFlingY;
            mLastFlingY = curY;
            if (delta != 0) {
                movePos(delta);
            }
            if (finished) {
                mIsRunning = false;
                onScrollFinish();
            } else {
                postOnAnimation(this);
            }
        }

        public void tryToScrollTo(int to, int duration) {
            int from = mPtrIndicator.currentPos;
            if (from == to) {
                onScrollFinish();
                return;
            }
            abort();
            mLastFlingY = 0;
            mScroller.startScroll(0, 0, 0, to - from, duration);
            mIsRunning = true;
            postOnAnimation(this);
        }

        public void abort() {
            if (mIsRunning) {
                removeCallbacks(this);
                if (!mScroller.isFinished()) {
                    mScroller.forceFinished(true);
                }
                mIsRunning = false;
            }
        }
    }
}
