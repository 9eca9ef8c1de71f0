/*
 * Scrolls one inflated TextView horizontally as a marquee by acting as its own Runnable. Each
 * run() moves the view 5 pixels and reposts itself after 40 ms until the end of the text comes
 * into view. At the end it either restarts from 0 when repeat is set, or calls
 * scrollFinishCallback once and stops. Nothing in this class posts the first run, so the owner has
 * to start it. In right-to-left layouts both the view and the text are rotated 180 degrees.
 */
package club.dratenia.mgvoice.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import club.dratenia.mgvoice.R;

import app.chat.view.UiUtilsKt;

/**
 * 一个可以用于显示跑马灯滚动效果的 HorizontalScrollView。
 */
public final class HorizontalScorllTextView extends HorizontalScrollView implements Runnable {

    public int currentScrollX;

    public boolean repeat;
    public Function0<Unit> scrollFinishCallback;
    public View.OnClickListener onItemClickListener;

    /**
     * Maps view ids to views that findCachedView has already found; only that method fills it.
     */
    public LinkedHashMap viewCache;

    public HorizontalScorllTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewCache = new LinkedHashMap();
        LayoutInflater.from(context)
                .inflate(R.layout.scroll_layout, this);
        ((TextView) findCachedView(R.id.tv_content)).setRotation(0f);
        setRotation(0f);
        // Turning both the container and the text by 180 degrees mirrors the scroll direction for
        // RTL, while the second turn keeps the text upright.
        if (UiUtilsKt.isRtl(getContext())) {
            ((TextView) findCachedView(R.id.tv_content)).setRotation(180f);
            setRotation(180f);
        }
    }

    @Override
    public final void run() {
        currentScrollX = currentScrollX + 5;
        scrollTo(currentScrollX, 0);
        // 判断条件是当前内容的真实宽度和滚动抽移量和parent控件宽带的和
        if ((currentScrollX + getParentWidth()) >= ((TextView) findCachedView(R.id.tv_content)).getWidth()) {
            if (repeat) {
                scrollTo(0, 0);
                currentScrollX = 0;
                // Removing pending callbacks before reposting keeps only one scroll loop queued.
                removeCallbacks(this);
                postDelayed(this, 40L);
            } else {
                // Without repeat, no further run is posted, so the text stays at its last scroll
                // position.
                if (scrollFinishCallback != null) {
                    scrollFinishCallback.invoke();
                }
            }
        } else {
            //延迟40毫秒,继续滚动
            postDelayed(this, 40L);
        }
    }

    public final void setOnItemClickListener(View.OnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        View tvContent = (TextView) findCachedView(R.id.tv_content);
        if (tvContent != null) {
            tvContent.setOnClickListener(onItemClickListener);
        }
    }

    private int getParentWidth() {
        // Treats the visible width as the measured width minus 8 pixels; before measurement this
        // gives -8.
        return getMeasuredWidth() - 8;
    }

    /**
     * Looks the id up in viewCache first and falls back to findViewById. Only non-null results are
     * cached, so a missing id is searched again on every call.
     */
    public final View findCachedView(int id) {
        LinkedHashMap cache = this.viewCache;
        View view = (View) cache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            if (view != null) {
                cache.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    public final int getCurrentScrollX() {
        return currentScrollX;
    }

    public final View.OnClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public final boolean getRepeat() {
        return repeat;
    }

    public final Function0<Unit> getScrollFinishCallback() {
        return scrollFinishCallback;
    }

    /**
     * Changes only the stored offset; the view moves on the next run(), which adds 5 before
     * scrolling.
     */
    public final void setCurrentScrollX(int currentScrollX) {
        this.currentScrollX = currentScrollX;
    }

    public final void setRepeat(boolean repeat) {
        this.repeat = repeat;
    }

    public final void setScrollFinishCallback(Function0<Unit> scrollFinishCallback) {
        this.scrollFinishCallback = scrollFinishCallback;
    }
}
