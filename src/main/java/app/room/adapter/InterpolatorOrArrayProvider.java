/*
 * Kotlin no-argument supplier switched by type: type 0 returns a five-element int array and any
 * other type returns an AccelerateDecelerateInterpolator.
 */
package app.room.adapter;

import android.view.animation.AccelerateDecelerateInterpolator;

public final class InterpolatorOrArrayProvider implements kotlin.jvm.functions.Function0 {
    public final int type;

    public InterpolatorOrArrayProvider(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                // 5 min, 1 h, 1 day and 30 days in seconds, then -1
                return new int[]{300, 3600, 86400, 2592000, -1};
            default:
                return new AccelerateDecelerateInterpolator();
        }
    }
}
