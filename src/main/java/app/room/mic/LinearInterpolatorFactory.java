/*
 * Supplies a new LinearInterpolator on each call and serves as the initializer of a lazy value.
 */
package app.room.mic;

import android.view.animation.LinearInterpolator;

public final class LinearInterpolatorFactory implements kotlin.jvm.functions.Function0<Object> {
    @Override
    public final Object invoke() {
        return new LinearInterpolator();
    }
}
