// Stand-in for the SVGA player's image view (com.opensource.svgaplayer), not served here.
// It draws no frames; a started play of counted loops reports its finish to the callback.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Runnable finish = new Runnable() {
        @Override
        public void run() {
            animating = false;
            if (callback != null) {
                callback.onFinished();
            }
        }
    };

    private SVGACallback callback;
    /** 0 plays without end, so no finish is reported. */
    private int loops;
    private boolean animating;
    private SVGAVideoEntity videoItem;
    private SVGADynamicEntity dynamicItem;
    /** Whether a plain stop, and a detach from the window, also clear the item. */
    private boolean clearsAfterStop = true;
    private boolean clearsAfterDetached = true;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public int getLoops() {
        return loops;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        setVideoItem(videoItem, null);
    }

    public void setVideoItem(SVGAVideoEntity videoItem, SVGADynamicEntity dynamicItem) {
        this.videoItem = videoItem;
        this.dynamicItem = dynamicItem;
    }

    public void startAnimation() {
        MAIN.removeCallbacks(finish);
        animating = true;
        if (loops > 0) {
            MAIN.post(finish);
        }
    }

    public boolean getClearsAfterStop() {
        return clearsAfterStop;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    public boolean getClearsAfterDetached() {
        return clearsAfterDetached;
    }

    public void setClearsAfterDetached(boolean clearsAfterDetached) {
        this.clearsAfterDetached = clearsAfterDetached;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation(clearsAfterDetached);
    }

    public void stopAnimation() {
        stopAnimation(clearsAfterStop);
    }

    /** Stops without reporting a finish; clear also drops the item and the drawable. */
    public void stopAnimation(boolean clear) {
        MAIN.removeCallbacks(finish);
        animating = false;
        if (clear) {
            videoItem = null;
            dynamicItem = null;
            setImageDrawable(null);
        }
    }

    /** Stops at percentage (0 to 1) of the movie; plays on from there when andPlay is set. */
    public void stepToPercentage(double percentage, boolean andPlay) {
        MAIN.removeCallbacks(finish);
        animating = false;
        if (andPlay) {
            startAnimation();
        }
    }
}
