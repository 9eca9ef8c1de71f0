/*
 * An image view built on BaseImageView that adds one public availability flag, set through
 * setAvailable or directly, with no other behaviour of its own.
 */
package club.dratenia.mgvoice.ovo.gift.fly;

import android.content.Context;
import android.util.AttributeSet;

import club.dratenia.mgvoice.common.baseui.BaseImageView;

public final class FlayDrawView extends BaseImageView {
    public boolean available;
    public final void setAvailable(boolean z) {
        this.available = z;
    }
    public FlayDrawView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
