/*
 * An image view built on BaseImageView that adds a single boolean available flag, which can be
 * written directly through the public field or through setAvailable.
 */
package club.dratenia.mgvoice.m_message.gift.fly;

import android.content.Context;
import android.util.AttributeSet;

import club.dratenia.mgvoice.common.baseui.BaseImageView;

public final class FlayDrawView extends BaseImageView {
    public boolean available;

    public final void setAvailable(boolean available) {
        this.available = available;
    }

    public FlayDrawView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
