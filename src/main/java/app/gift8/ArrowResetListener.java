/*
 * When the popup it listens to closes, this resets the stored arrow image to no rotation by
 * setting its angle to zero.
 */
package app.gift8;

import android.widget.ImageView;
import android.widget.PopupWindow;

public final class ArrowResetListener implements PopupWindow.OnDismissListener {
    public final ImageView arrowView;

    public ArrowResetListener(ImageView arrowView) {
        this.arrowView = arrowView;
    }

    @Override
    public final void onDismiss() {
        this.arrowView.setRotation(0.0f);
    }
}
