/*
 * Removes fly-animation views from an OvoGiftFlyView while it runs, considering only the children
 * older than the last five. Only children that are FlayDrawView with available set are removed, so
 * more than five can remain.
 */
package app.gift.fly;

import android.view.View;

import club.dratenia.mgvoice.ovo.gift.fly.FlayDrawView;
import club.dratenia.mgvoice.ovo.gift.fly.OvoGiftFlyView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FlyViewCleanupAction implements Function1 {

    public final OvoGiftFlyView flyView;

    public FlyViewCleanupAction(OvoGiftFlyView flyView) {
        this.flyView = flyView;
    }

    @Override
    public Object invoke(Object o) {
        int childCount = flyView.getChildCount();
        // beyond the newest five views, drop the older ones that have finished
        if (childCount > 0 && flyView.isRunning && childCount > 5) {
            int removeCount = childCount - 5;
            // Walks the older range from its highest index down to 0, so removing a child never
            // shifts a child not yet checked. For example, with 8 children removeCount is 3 and
            // indices 2, 1 and 0 are checked.
            for (int i = removeCount - 1; i >= 0; i--) {
                View child = flyView.getChildAt(i);
                if (child instanceof FlayDrawView && ((FlayDrawView) child).available) {
                    flyView.removeView(child);
                }
            }
        }
        return Unit.INSTANCE;
    }

}
