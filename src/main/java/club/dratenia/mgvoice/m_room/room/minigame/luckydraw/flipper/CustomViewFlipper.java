/*
 * Auto-playing carousel that wraps a ViewFlipperRecyclerView driven by a FlipperLayoutManager and
 * a FlipperSnapHelper, and shows an empty view when there are no items. Auto-play is a delayed
 * handler message: setPlaying schedules or cancels it, and the handler callback scrolls one
 * position forward and queues the next message. Touches, scrolling, attach/detach and window
 * visibility pause and resume playback, which only runs after setAdapter finishes and while
 * autoPlaying is true. This view is the layout manager's page listener and fans page changes out
 * to pageChangeListeners. Configuration comes from XML attributes in the constructor, and the
 * setters mirror it into the layout manager.
 */
package club.dratenia.mgvoice.m_room.room.minigame.luckydraw.flipper;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.mgvoice.R;

import color.ColorResolver;

import java.util.ArrayList;
import java.util.Iterator;

import flipper.snap.FlipperHolder;
import flipper.snap.FlipperSnapHelper;
import flipper.snap.PageSelectListener;

import torririx.StyleableIds;

public class CustomViewFlipper extends RelativeLayout implements PageSelectListener {
    // adapter绑定之后才为true
    public boolean adapterReady;
    /**
     * Created and configured in the constructor. The setters below write straight into its fields.
     */
    public final FlipperLayoutManager layoutManager;
    // 播放间隔ms
    public int autoPlayDuration;
    // 是否自动播放
    public boolean autoPlaying;
    // 当前项目所在position
    public int currentPosition;
    // 选中的page position
    public int selectedPage = 0;
    // true:表示当前已调度 play
    // false:表示当前未调度play
    public boolean playScheduled = false;
    public final int emptyLayoutId;
    /**
     * Fills the whole flipper and is set to GONE while the empty view is shown.
     */
    public final ViewFlipperRecyclerView recyclerView;
    /**
     * Created on first need in setPagers and then reused.
     */
    public LayoutInflater inflater;
    /**
     * The only message code used for auto-play, so removeMessages cancels just the pending flip.
     */
    public final int flipMessageWhat = 1000;
    // lazy
    public View emptyView;
    // item space
    public int itemSpace;
    // 播放聚焦缩放比例
    public float centerScale;
    /**
     * Bound to the Looper of the thread that constructs the view, and its callback performs each
     * flip.
     */
    public final Handler handler;
    /**
     * Read from the XML attribute and kept in step with layoutManager.moveSpeed by setMoveSpeed.
     */
    public float moveSpeed;
    // 页面切换监听
    public ArrayList pageChangeListeners;

    /**
     * Does nothing unless both autoPlaying and adapterReady are true. playScheduled stops a second
     * message from being queued: play=true schedules only when none is pending, and play=false
     * cancels only when one is. Example: two ACTION_UP events in a row queue a single message.
     * synchronized makes the flag check and the send or remove act as one step.
     */
    public synchronized void setPlaying(boolean play) {
        Handler handler = this.handler;
        if (this.autoPlaying && this.adapterReady) {
            if (!this.playScheduled && play) {
                handler.sendEmptyMessageDelayed(this.flipMessageWhat, this.autoPlayDuration);
                this.playScheduled = true;
            } else if (this.playScheduled && !play) {
                handler.removeMessages(this.flipMessageWhat);
                this.playScheduled = false;
            }
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Pausing on ACTION_DOWN keeps the timer from scrolling under the finger. The event is
        // still passed on unchanged.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            setPlaying(false);
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            setPlaying(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        setPlaying(true);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the pending flip so the handler does not keep scrolling a view that is off the
        // window.
        setPlaying(false);
    }

    @Override
    public final void onPageSelected(int page) {
        // Repeated reports of the same page are ignored, so listeners hear each change once.
        if (this.selectedPage != page) {
            this.selectedPage = page;
            ArrayList arrayList = this.pageChangeListeners;
            if (arrayList != null) {
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    ((PageSelectListener) it.next()).onPageSelected(page);
                }
            }
        }
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Any other visibility stops the timer while hidden.
        if (visibility == View.VISIBLE) {
            setPlaying(true);
        } else {
            setPlaying(false);
        }
    }

    /**
     * adapterReady stays false for the whole setup, so the setPlaying calls made inside it,
     * including those through setPagers, do nothing. Playback starts with the next
     * setPlaying(true), for example after a touch up, an idle scroll or a visibility change.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapterReady = false;
        setPagers(adapter.getItemCount());
        ViewFlipperRecyclerView viewFlipperRecyclerView = this.recyclerView;
        viewFlipperRecyclerView.setAdapter(adapter);
        // Three or more items turn on infinite looping: 2 items stay finite and 5 loop. The
        // manager is laid out again only when the flag actually changes.
        boolean infinite = adapter.getItemCount() >= 3;
        // assertNotInLayoutOrScroll throws IllegalStateException if called while the RecyclerView
        // is computing a layout or scrolling.
        this.layoutManager.assertNotInLayoutOrScroll(null);
        if (infinite != this.layoutManager.infinite) {
            this.layoutManager.infinite = infinite;
            this.layoutManager.requestLayout();
        }
        setPlaying(true);
        viewFlipperRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Keeps currentPosition in step with the layout manager after each scroll state
                // change, because the handler compares the two before every flip.
                int position = layoutManager.getCurrentPosition();
                if (CustomViewFlipper.this.currentPosition != position) {
                    CustomViewFlipper.this.currentPosition = position;
                }

                if (CustomViewFlipper.this.pageChangeListeners != null) {
                    Iterator it = CustomViewFlipper.this.pageChangeListeners.iterator();
                    while (it.hasNext()) {
                        ((PageSelectListener) it.next()).getClass();
                    }
                }
                // Resumes once the list settles after a drag, a fling or an auto-play scroll.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    setPlaying(true);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Any horizontal movement pauses auto-play until the scroll goes idle again.
                if (dx != 0) {
                    setPlaying(false);
                }
                if (CustomViewFlipper.this.pageChangeListeners != null) {
                    Iterator it = CustomViewFlipper.this.pageChangeListeners.iterator();
                    while (it.hasNext()) {
                        ((PageSelectListener) it.next()).getClass();
                    }
                }
            }
        });
        this.adapterReady = true;
    }

    /**
     * Takes effect from the next scheduled message. A message already queued keeps its old delay.
     */
    public void setAutoPlayDuration(int ms) {
        this.autoPlayDuration = ms;
    }

    public void setAutoPlaying(boolean autoPlaying2) {
        this.autoPlaying = autoPlaying2;
        setPlaying(autoPlaying2);
    }

    /**
     * Mirrored into the layout manager without requesting a layout, so the change shows on its
     * next layout pass.
     */
    public void setCenterScale(float centerScale2) {
        this.centerScale = centerScale2;
        this.layoutManager.centerScale = centerScale2;
    }

    /**
     * As with setCenterScale, no layout is requested here.
     */
    public void setItemSpace(int itemSpace2) {
        this.itemSpace = itemSpace2;
        this.layoutManager.itemSpace = itemSpace2;
    }

    public void setMoveSpeed(float moveSpeed2) {
        this.moveSpeed = moveSpeed2;
        this.layoutManager.assertNotInLayoutOrScroll(null);
        if (this.layoutManager.moveSpeed == moveSpeed2) {
            return;
        }
        this.layoutManager.moveSpeed = moveSpeed2;
    }

    public void setOrientation(int orientation) {
        this.layoutManager.setOrientation(orientation);
    }

    /**
     * Pauses auto-play and resets currentPosition to 0 before swapping views. With zero or fewer
     * items it shows the empty view, creating it once and reusing it on later calls. With items it
     * scrolls to the first one and shows the list. It then applies the same three-item looping
     * rule as setAdapter and asks playback to resume.
     */
    public void setPagers(int numPagers) {
        setPlaying(false);
        this.currentPosition = 0;
        if (numPagers <= 0) {
            LayoutInflater inflater2 = this.inflater;
            View emptyView2 = this.emptyView;
            if (inflater2 == null) {
                inflater2 = LayoutInflater.from(getContext());
                this.inflater = inflater2;
            }
            if (emptyView2 == null) {
                // A nonzero emptyLayoutId comes from the XML attribute. Without one, a centered
                // 16sp black text with the common empty message is built instead.
                if (this.emptyLayoutId != 0) {
                    emptyView2 = inflater2.inflate(this.emptyLayoutId, this, false);
                } else {
                    TextView textView = new TextView(getContext());
                    emptyView2 = textView;
                    textView.setTextSize(16.0f);
                    textView.setTextColor(ColorResolver.getColor(getContext(), android.R.color.black));
                    textView.setText(R.string.common_empty_desc);
                    textView.setGravity(Gravity.CENTER);
                }

                // The empty view covers the whole flipper.
                emptyView2.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // Added only once, so later empty states just toggle its visibility.
                addView(emptyView2);
                this.emptyView = emptyView2;
            }
            emptyView2.setVisibility(View.VISIBLE);
            this.recyclerView.setVisibility(GONE);
        } else {
            // Jumps back to the first item so the list matches currentPosition, which was just
            // reset to 0.
            this.recyclerView.scrollToPosition(0);
            this.recyclerView.setVisibility(VISIBLE);
            View view = this.emptyView;
            if (view != null) {
                view.setVisibility(GONE);
            }
        }
        if (this.layoutManager != null) {
            boolean infinite = numPagers >= 3;
            this.layoutManager.assertNotInLayoutOrScroll(null);
            if (infinite != this.layoutManager.infinite) {
                this.layoutManager.infinite = infinite;
                this.layoutManager.requestLayout();
            }
            setPlaying(true);
        }
    }

    public CustomViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.playScheduled = false;
        this.autoPlaying = true;
        // A flip fires only if currentPosition still equals the layout manager's current position.
        // It then smooth-scrolls one item ahead (from 2 to 3, say) and queues the next flip after
        // autoPlayDuration. On a mismatch nothing is scrolled or queued. Returning false lets the
        // Handler's own handleMessage run as well.
        this.handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == CustomViewFlipper.this.flipMessageWhat && CustomViewFlipper.this.currentPosition == CustomViewFlipper.this.layoutManager.getCurrentPosition()) {
                    CustomViewFlipper.this.recyclerView.smoothScrollToPosition(currentPosition+1);
                    CustomViewFlipper.this.handler.sendEmptyMessageDelayed(CustomViewFlipper.this.flipMessageWhat, CustomViewFlipper.this.autoPlayDuration);
                }
                return false;
            }
        });
        // Attribute indexes map as follows: 0 autoPlaying (default true), 1 centerScale (1.0), 2
        // empty layout (0 = none), 3 autoPlayDuration (4000 ms), 4 itemSpace (0), 5 moveSpeed
        // (1.0), 6 orientation (0). The array is recycled right after reading.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.badgeAttrs);
        this.autoPlayDuration = typedArray.getInt(3, 4000);
        this.autoPlaying = typedArray.getBoolean(0, true);
        this.itemSpace = typedArray.getInt(4, 0);
        this.centerScale = typedArray.getFloat(1, 1.0f);
        this.moveSpeed = typedArray.getFloat(5, 1.0f);
        this.emptyLayoutId = typedArray.getResourceId(2, 0);
        int oriention = typedArray.getInt(6, 0);
        typedArray.recycle();
        // The list gets a FlipperHolder pointing back at this flipper and fills the whole layout.
        ViewFlipperRecyclerView viewFlipperRecyclerView = new ViewFlipperRecyclerView(context);
        viewFlipperRecyclerView.flipperHolder=new FlipperHolder(this);
        addView(viewFlipperRecyclerView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.recyclerView = viewFlipperRecyclerView;
        // Manager defaults are infinite looping, at most 3 visible items and the center item
        // brought to front. Each change goes through assertNotInLayoutOrScroll, and a relayout or
        // view reset happens only when the value differs.
        FlipperLayoutManager manager = new FlipperLayoutManager();
        manager.itemCache = new SparseArray<>();
        manager.reverseLayout = false;
        manager.recycleChildrenOnDetach = false;
        manager.smoothScrollbarEnabled = true;
        manager.pendingScrollPosition = -1;
        manager.pendingSavedState = null;
        manager.infinite = true;
        manager.maxVisibleItemCount = -1;
        manager.distanceToBottom = Integer.MAX_VALUE;
        manager.itemSpace = 20;
        manager.centerScale = 1.2F;
        manager.moveSpeed = 1.0F;
        manager.assertNotInLayoutOrScroll(null);
        if (!manager.bringCenterToFront) {
            manager.bringCenterToFront = true;
            manager.requestLayout();
        }
        manager.assertNotInLayoutOrScroll(null);
        if (manager.maxVisibleItemCount != 3) {
            manager.maxVisibleItemCount = 3;
            manager.removeAllViews();
        }
        manager.setOrientation(oriention);
        manager.assertNotInLayoutOrScroll(null);
        if (manager.reverseLayout) {
            manager.reverseLayout = false;
            manager.removeAllViews();
        }
        manager.setAutoMeasureEnabled(true);
        manager.setItemPrefetchEnabled(false);
        this.layoutManager = manager;
        // Attribute values replace the defaults set above: with no attributes, itemSpace 20
        // becomes 0 and centerScale 1.2 becomes 1.0.
        this.layoutManager.itemSpace = this.itemSpace;
        this.layoutManager.centerScale = this.centerScale;
        this.layoutManager.assertNotInLayoutOrScroll(null);
        if (this.layoutManager.moveSpeed != this.moveSpeed) {
            this.layoutManager.moveSpeed = this.moveSpeed;
        }
        // This view receives the manager's page selections and relays them in onPageSelected.
        this.layoutManager.pageSelectListener = this;
        this.recyclerView.setLayoutManager(this.layoutManager);
        // Attach the snap helper to the recycler view
        FlipperSnapHelper snapHelper = new FlipperSnapHelper();
        // Detaches the helper from any previous RecyclerView, then attaches it only when the
        // target's manager is a FlipperLayoutManager. Attaching adds the helper's scroll listener,
        // makes it the fling listener (throwing if one is already set), gives it a decelerating
        // Scroller for flings and snaps to the current page at once. setLayoutManager must run
        // first, or the instanceof check fails and nothing is attached.
        RecyclerView target = this.recyclerView;
        RecyclerView attached = snapHelper.recyclerView;
        if (attached != target) {
            RecyclerView.OnScrollListener scrollListener = snapHelper.scrollListener;
            if (attached != null) {
                attached.removeOnScrollListener(scrollListener);
                snapHelper.recyclerView.setOnFlingListener(null);
            }
            snapHelper.recyclerView = target;
            if (target != null) {
                RecyclerView.LayoutManager attachedManager = target.getLayoutManager();
                if (attachedManager instanceof FlipperLayoutManager) {
                    if (snapHelper.recyclerView.getOnFlingListener() != null) {
                        throw new IllegalStateException("An instance of OnFlingListener already set.");
                    }
                    snapHelper.recyclerView.addOnScrollListener(scrollListener);
                    snapHelper.recyclerView.setOnFlingListener(snapHelper);
                    Context flingContext = snapHelper.recyclerView.getContext();
                    DecelerateInterpolator interpolator = new DecelerateInterpolator();
                    snapHelper.scroller = new Scroller(flingContext, interpolator);
                    FlipperLayoutManager flipperManager = (FlipperLayoutManager) attachedManager;
                    snapHelper.snapToPage(flipperManager, flipperManager.pageSelectListener);
                }
            }
        }
    }
}
