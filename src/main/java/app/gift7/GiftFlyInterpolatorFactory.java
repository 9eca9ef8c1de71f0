package app.gift7;

import android.view.animation.LinearInterpolator;

import club.dratenia.mgvoice.m_room.gift.widget.fly.GiftFlyViewV2;

import kotlin.jvm.functions.Function0;

/**
 * Provides a linear interpolator used by the gift fly effect.
 */
public final class GiftFlyInterpolatorFactory implements Function0 {
    /**
     * Builds a new LinearInterpolator on every call, so callers never share an instance.
     */
    @Override
    public final Object invoke() {
        int unused = GiftFlyViewV2.defaultValue;
        return new LinearInterpolator();
    }
}
