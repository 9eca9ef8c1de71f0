package app.frame;

import android.graphics.PointF;

/**
 * A frame's width, height and position, all as floats.
 */
public interface FrameGeometry {
    float getFrameWidth();

    float getFrameHeight();

    PointF getFramePosition();
}
