/*
 * Drawee view that can paint an extra drawable, chosen by resource id, over the loaded image at a
 * small corner offset. It also answers a finger-pan callback interface, and the constructor
 * attaches an ImageViewTouchListener built around this view. Because gravity is fixed at top-left,
 * onDraw places that drawable 4 dp in from the top-left corner.
 */
package club.dratenia.mgvoice.core.media.imagepicker.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;

import com.facebook.drawee.view.SimpleDraweeView;

import app.pelvario.FingerPanCallback;

import app.ui.decor.ImageViewTouchListener;

public class TypeImageView extends SimpleDraweeView implements FingerPanCallback {

    public GestureDetector gestureDetector;
    public Drawable drawable;
    public final int gravity;

    public final int offsetX;
    public final int offsetY;

    /**
     * Reported through getTouchCount; it starts at 0.
     */
    public int touchCount;

    @Override
    public int getTouchCount() {
        return touchCount;
    }

    /**
     * Constant answers: this view always reports dragging and never flinging.
     */
    @Override
    public final boolean isDragging() {
        return true;
    }

    @Override
    public final boolean isFlinging() {
        return false;
    }

    @Override
    public int getViewHeight() {
        return getHeight();
    }

    public TypeImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        gravity = Gravity.TOP | Gravity.LEFT;
        touchCount = 0;
        // 4 dp rounded to pixels: density 2.0 gives 8.5, truncated to 8; density 1.5 gives 6.
        offsetX = (int) (4 * context.getResources().getDisplayMetrics().density + 0.5f);
        offsetY = (int) (4 * context.getResources().getDisplayMetrics().density + 0.5f);
        setOnTouchListener(new ImageViewTouchListener(this));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Drawn after the superclass so the extra drawable sits on top of the image.
        super.onDraw(canvas);

        if(drawable == null)
            return;

        switch(gravity){
            case (Gravity.TOP | Gravity.LEFT):
                int left = offsetX;
                int top = offsetY;
                int right = drawable.getIntrinsicWidth() + offsetX;
                int bottom = drawable.getIntrinsicHeight() + offsetY;
                // A 24x24 drawable with an offset of 8 gets bounds (8, 8, 32, 32).
                drawable.setBounds(left, top, right, bottom);
                break;
            case (Gravity.BOTTOM | Gravity.RIGHT):
                int measuredW = getMeasuredWidth();
                int measuredH = getMeasuredHeight();
                left = measuredW - drawable.getIntrinsicWidth();
                top = measuredH - drawable.getIntrinsicHeight();
                drawable.setBounds(left, top, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                break;
        }

        drawable.draw(canvas);
    }

    public void setGestureDetector(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    /**
     * An id of 0 clears the drawable; invalidate then makes onDraw repaint with or without it.
     */
    public void setTypeImageResouce(int resourceId){
        drawable = resourceId == 0 ? null : getResources().getDrawable(resourceId);

        invalidate();
    }
}
