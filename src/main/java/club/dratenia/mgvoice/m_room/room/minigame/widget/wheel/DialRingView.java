/*
 * Draws a ring of 20 dot bitmaps around a square view, with lit and unlit images alternating and
 * the on flag choosing which parity is lit. Dot positions are worked out on the first draw that
 * has a nonzero square size, then cached in dotPositions and reused by every later draw. Bitmaps
 * are decoded once and reused until recycled. setOn only stores the flag, so a change shows on the
 * next redraw.
 */
package club.dratenia.mgvoice.m_room.room.minigame.widget.wheel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import club.dratenia.mgvoice.R;

import java.util.ArrayList;

public class DialRingView extends View {
    public boolean on;
    /**
     * Capacity 20 matches the fixed dot count used by both loops in onDraw.
     */
    public final ArrayList<DotPosition> dotPositions = new ArrayList<>(20);
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG.
     */
    public final Paint dotPaint = new Paint(1);
    public Bitmap lightOnBitmap;
    public Bitmap lightOffBitmap;

    public static final class DotPosition {
        public double x;
        public double y;
    }

    public DialRingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.on = true;
        // Called only to decode both bitmaps early, because onDraw reads lightOnBitmap's width
        // without loading it first.
        getDotBitmap(0, true);
        // Layer type 2 is LAYER_TYPE_HARDWARE.
        setLayerType(2, null);
    }

    // Even and odd dots show opposite lights; the flag swaps them.
    public final Bitmap getDotBitmap(int index, boolean on) {
        Bitmap bitmap = this.lightOnBitmap;
        // loaded becomes true when either bitmap is cached and not recycled or decodes now; a
        // recycled bitmap is decoded again.
        boolean loaded = (bitmap != null && !bitmap.isRecycled()) || (this.lightOnBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_dot_light_on)) != null;
        Bitmap bitmap2 = this.lightOffBitmap;
        if ((bitmap2 != null && !bitmap2.isRecycled()) || (this.lightOffBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_dot_light_off)) != null) {
            loaded = true;
        }
        if (!loaded) {
            return null;
        }
        // Example: index 3 with on true gives false == true, so the unlit bitmap is returned; with
        // on false the same dot is lit.
        if ((index % 2 == 0) == on) {
            return this.lightOnBitmap;
        }
        return this.lightOffBitmap;
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        // A zero-size or non-square view draws nothing, since the ring radius comes from the width
        // alone.
        if (getWidth() <= 0 || getHeight() <= 0 || getWidth() != getHeight()) {
            return;
        }
        ArrayList<DotPosition> arrayList = this.dotPositions;
        if (arrayList.size() <= 0 && getWidth() > 0 && getHeight() > 0) {
            int halfDot = this.lightOnBitmap.getWidth() / 2;
            int halfSize = getWidth() / 2;
            // Pulling the radius in by half a dot keeps every dot inside the view; a 200 px view
            // with 20 px dots gives halfSize 100, halfDot 10, radius 90.
            int radius = halfSize - halfDot;
            for (int index = 0; index < 20; index++) {
                // Dots sit 18 degrees apart, measured clockwise from the top, so angles run 0 to
                // 342.
                int angle = index * 18;
                DotPosition dotPosition = new DotPosition();
                // Each branch folds the angle into its own quadrant; with the numbers above, angle
                // 36 gives x = 100 + sin36*90 - 10 ≈ 142.9 and y = 100 - cos36*90 - 10 ≈ 17.2.
                if (angle >= 0 && angle <= 90) {
                    double radians = Math.toRadians(angle);
                    double center = halfSize;
                    dotPosition.x = (Math.sin(radians) * radius) + center;
                    // Subtracting halfDot turns the dot's centre into the top-left corner that
                    // drawBitmap expects.
                    dotPosition.x -= halfDot;
                    dotPosition.y = center - (Math.cos(radians) * radius);
                    dotPosition.y -= halfDot;
                } else if (angle > 90 && angle <= 180) {
                    double radians = Math.toRadians(180 - angle);
                    double center = halfSize;
                    dotPosition.x = (Math.sin(radians) * radius) + center;
                    dotPosition.x -= halfDot;
                    dotPosition.y = (Math.cos(radians) * radius) + center;
                    dotPosition.y -= halfDot;
                } else if (angle <= 180 || angle > 270) {
                    if (angle > 270 && angle <= 360) {
                        double radians = Math.toRadians(360 - angle);
                        double center = halfSize;
                        dotPosition.x = center - (Math.sin(radians) * radius);
                        dotPosition.x -= halfDot;
                        dotPosition.y = center - (Math.cos(radians) * radius);
                        dotPosition.y -= halfDot;
                    }
                } else {
                    // Lower-left quadrant: angle 216 gives x = 100 - cos54*90 - 10 ≈ 37.1 and y =
                    // 100 + sin54*90 - 10 ≈ 162.8.
                    double radians = Math.toRadians(270 - angle);
                    double center = halfSize;
                    dotPosition.x = center - (Math.cos(radians) * radius);
                    dotPosition.x -= halfDot;
                    dotPosition.y = (Math.sin(radians) * radius) + center;
                    dotPosition.y -= halfDot;
                }
                arrayList.add(dotPosition);
            }
        }
        // The lit or unlit image is chosen per index on every draw, so flipping the flag swaps all
        // dots without touching the cached positions.
        for (int index = 0; index < 20; index++) {
            DotPosition dotPosition = arrayList.get(index);
            // Positions are cut to whole pixels before drawing.
            canvas.drawBitmap(getDotBitmap(index, this.on), (int) dotPosition.x, (int) dotPosition.y, this.dotPaint);
        }
    }

    public void setOn(boolean on) {
        this.on = on;
    }
}
