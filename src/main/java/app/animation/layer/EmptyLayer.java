/*
 * Layer with no visuals: drawing does nothing, and bounds always come back as an empty rectangle,
 * so it adds nothing to a parent's bounds union.
 */
package app.animation.layer;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import animation.LottieDrawable;

public final class EmptyLayer extends AnimationContext {
    public EmptyLayer(LottieDrawable lottieDrawable, Layer layer) {
        super(lottieDrawable, layer);
    }

    @Override
    public final void drawLayer(Canvas canvas, Matrix matrix, int i) {
    }

    @Override
    public final void getBounds(RectF rectF, Matrix matrix, boolean z) {
        super.getBounds(rectF, matrix, z);
        // The base class runs first, then its result is overwritten with zeros.
        rectF.set(0.0f, 0.0f, 0.0f, 0.0f);
    }
}
