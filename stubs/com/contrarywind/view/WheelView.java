// Stand-in for the WheelView library (com.contrarywind), not served here: a vertical wheel that shows its adapter's items, scrolls by dragging or a fling (scrollBy) and reports the item it settles on.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;
    /** A fling loses this share of its speed each second, and stops below FLING_MIN_VELOCITY (pixels a second). */
    private static final float FLING_FRICTION = 0.95f;
    private static final float FLING_MIN_VELOCITY = 50f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelAdapter<?> adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private int currentItem;
    private int textColorCenter = Color.BLACK;
    private int textColorOut = Color.GRAY;
    private float textSize;
    private boolean cyclic = true;
    private float downY;
    private float offsetY;
    /** The fling under way, run on each animation frame. */
    private Runnable fling;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(16f);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public final void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        currentItem = clamp(currentItem);
        invalidate();
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public final void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        offsetY = 0;
        invalidate();
    }

    public final int getCurrentItem() {
        // Returns the index exactly as stored, even outside the adapter's range after
        // setCurrentItem; the library clamps it to the item count, folding it back when cyclic.
        return currentItem;
    }

    public final void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    public final void setTextColorOut(int color) {
        textColorOut = color;
        invalidate();
    }

    /** The size is in sp. */
    public final void setTextSize(float size) {
        // Any size, zero or negative included, is scaled as sp; the library ignores sizes not
        // above zero and scales by screen density.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        paint.setTextSize(textSize);
        requestLayout();
        invalidate();
    }

    public final void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    private float itemHeight() {
        return textSize * 2f;
    }

    private int itemCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int clamp(int index) {
        int count = itemCount();
        if (count == 0) {
            return 0;
        }
        if (cyclic) {
            return ((index % count) + count) % count;
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (itemHeight() * VISIBLE_ITEMS), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = itemCount();
        if (count == 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        float baseline = (paint.descent() + paint.ascent()) / 2f;
        int half = VISIBLE_ITEMS / 2;
        for (int i = -half - 1; i <= half + 1; i++) {
            int index = currentItem + i;
            if (!cyclic && (index < 0 || index >= count)) {
                continue;
            }
            Object item = adapter.getItem(clamp(index));
            float y = centerY + i * itemHeight() + offsetY;
            paint.setColor(i == 0 && Math.abs(offsetY) < itemHeight() / 2f ? textColorCenter : textColorOut);
            canvas.drawText(item == null ? "" : item.toString(), getWidth() / 2f, y - baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                downY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollOffset(event.getY() - downY);
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting the finger only snaps to the nearest item; the library also flings on a
                // fast release through its gesture detector, while here only scrollBy flings.
                settle();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Moves the items by dy pixels; each whole item moved past changes the current item by one. */
    private void scrollOffset(float dy) {
        offsetY += dy;
        while (offsetY > itemHeight() / 2f && (cyclic || currentItem > 0)) {
            currentItem = clamp(currentItem - 1);
            offsetY -= itemHeight();
        }
        while (offsetY < -itemHeight() / 2f && (cyclic || currentItem < itemCount() - 1)) {
            currentItem = clamp(currentItem + 1);
            offsetY += itemHeight();
        }
        invalidate();
    }

    /** Snaps to the current item and reports it. */
    private void settle() {
        offsetY = 0;
        invalidate();
        if (onItemSelectedListener != null && itemCount() > 0) {
            // The listener is called at once on the calling thread; the library posts the
            // selection to a handler after a short delay.
            onItemSelectedListener.onItemSelected(currentItem);
        }
    }

    /** Flings the items at velocityY pixels a second, slowing down until they settle on an item. */
    public final void scrollBy(final float velocityY) {
        cancelFuture();
        fling = new Runnable() {
            private float velocity = velocityY;
            private long last = SystemClock.uptimeMillis();

            @Override
            public void run() {
                long now = SystemClock.uptimeMillis();
                float seconds = (now - last) / 1000f;
                last = now;
                scrollOffset(velocity * seconds);
                velocity *= (float) Math.pow(1f - FLING_FRICTION, seconds);
                if (Math.abs(velocity) < FLING_MIN_VELOCITY) {
                    fling = null;
                    settle();
                } else {
                    postOnAnimation(this);
                }
            }
        };
        postOnAnimation(fling);
    }

    /** Stops a fling under way where it is. */
    public void cancelFuture() {
        if (fling != null) {
            removeCallbacks(fling);
            fling = null;
        }
    }
}
