/*
 * Places the bubble layout against the anchor rectangle that OvoUserHomeBubble captured. It runs
 * once, just before the first draw, when the bubble's measured width is known.
 */
package app.ui.actions2;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import club.dratenia.mgvoice.R;
import com.daasuu.bl.BubbleLayout;

import app.common.context.AppInitializer;

public final class OvoBubblePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final BubbleLayout layout;
    public final OvoUserHomeBubble host;

    public OvoBubblePreDrawListener(BubbleLayout bubbleLayout, OvoUserHomeBubble ovoUserHomeBubble) {
        this.layout = bubbleLayout;
        this.host = ovoUserHomeBubble;
    }

    @Override
    public final boolean onPreDraw() {
        Rect rect = new Rect();
        BubbleLayout layout = this.layout;
        layout.getGlobalVisibleRect(rect);
        OvoUserHomeBubble host = this.host;
        Rect anchor = host.visibleRect;
        // The vertical place is the anchor bottom minus the status bar height plus qb_px_3. For
        // example, bottom 500, status bar 60 and offset 6 give y 446.
        int top = anchor.bottom - AppInitializer.getStatusBarHeight(host.getContext());
        layout.setY(host.getContext().getResources().getDimensionPixelOffset(R.dimen.qb_px_3) + top);
        // Align the bubble to the anchor's right edge when the anchor is far from the left side
        if (anchor.left > 300) {
            layout.setX((float) anchor.right - layout.getMeasuredWidth());
            float dimension = host.getContext().getResources().getDimension(R.dimen.qb_px_105);
            layout.setArrowPosition(dimension);
        } else {
            float dimension = host.getContext().getResources().getDimension(R.dimen.qb_px_15);
            // Left-side case: with anchor left 100, width 40, offset 30 and arrow width 20, x is
            // 100 - 30 + 10 = 80. An arrow at offset 30 then sits at 110 to 130, around the
            // anchor's middle at 120.
            layout.setX(anchor.left - dimension - (layout.getArrowWidth() - anchor.width()) / 2.0F);
            layout.setArrowPosition(dimension);
        }
        // Removing a listener from a dead observer throws, hence the isAlive check. Returning true
        // lets this frame draw.
        if (layout.getViewTreeObserver().isAlive()) {
            layout.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        return true;
    }
}
