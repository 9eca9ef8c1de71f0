/*
 * A reusable image view for gift fly animations; callers flip its public available flag through
 * setAvailable, and reset() returns it to a hidden, empty, available state.
 */
package club.dratenia.mgvoice.m_room.gift.widget.fly;

import android.content.Context;
import android.util.AttributeSet;

import club.dratenia.mgvoice.common.baseui.BaseImageView;

/**
 * 礼物动效目标，定义对象信息
 */
public final class FlayDrawViewV2 extends BaseImageView {

    public boolean available;

    public FlayDrawViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void setAvailable(boolean available) {
        this.available = available;
    }

    /**
     * Zeroes scale and alpha so the view shows nothing even before visibility changes, clears
     * translation, tag and drawable, then marks it available again.
     */
    public final void reset() {
        setScaleX(0f);
        setScaleY(0f);
        setAlpha(0f);
        setTranslationX(0f);
        setTranslationY(0f);

        available = true;
        setTag(null);
        setImageDrawable(null);
        setVisibility(INVISIBLE);
    }
}
