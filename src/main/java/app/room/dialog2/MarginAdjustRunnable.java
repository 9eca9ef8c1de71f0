/*
 * Sets the image's start margin to the offset minus half its width, which centers the image on
 * that offset. The view must already be laid out: with a width of 0, the start edge lands on the
 * offset instead of the center.
 */
package app.room.dialog2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Centers the image on the given start offset once its width is known.
 */
public final class MarginAdjustRunnable implements Runnable {
    public final ImageView imageView;
    public final int margin;

    public MarginAdjustRunnable(ImageView imageView, int margin) {
        this.imageView = imageView;
        this.margin = margin;
    }

    @Override
    public final void run() {
        RelativeLayout.LayoutParams layoutParams;
        View view = imageView;
        ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
        if (layoutParams2 instanceof RelativeLayout.LayoutParams) {
            layoutParams = (RelativeLayout.LayoutParams) layoutParams2;
        } else {
            layoutParams = null;
        }
        if (layoutParams != null) {
            // Example: a margin of 200 and a width of 60 give a start margin of 170, putting the
            // center at 200.
            layoutParams.setMarginStart(this.margin - (view.getWidth() / 2));
        }
        view.setLayoutParams(layoutParams);
    }
}
