package app.room.mic;

import android.view.animation.LinearInterpolator;

/**
 * Supplies a new LinearInterpolator on every invoke.
 */
public final class LinearInterpolatorFactory implements ex.a_2<Object> {
    @Override
    public final Object invoke() {
        return new LinearInterpolator();
    }
}
