/*
 * Produces one of two values, chosen by the kind given at construction. Kind 0 builds an endlessly
 * repeating 0–360 ValueAnimator whose frames drive the gift widget's glow rotation. Any other kind
 * returns the category id read from the box fragment's arguments. The animator is returned
 * unstarted, so the caller must start it and later cancel it.
 */
package app.zenlevex;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import android.os.Bundle;
import android.view.animation.LinearInterpolator;

import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem;
import club.dratenia.mgvoice.ovo.gift.guide.GiftWithTextView;
import club.dratenia.mgvoice.ovo.gift.panel.box.OvoGiftBoxFragment;

import kotlin.jvm.functions.Function0;

import org.parceler.Parcels;

public final class GiftAnimationProvider implements Function0 {

    /**
     * Selects the branch in invoke(): 0 requires target to be a GiftWithTextView, and any other
     * value requires an OvoGiftBoxFragment.
     */
    public final int kind;
    public final Object target;

    public GiftAnimationProvider(Object o, int x) {
        this.kind = x;
        this.target = o;
    }

    @Override
    public final Object invoke(){
        if(kind == 0) {
            GiftWithTextView view = (GiftWithTextView) this.target;
            // Runs 0 to 360 degrees over 8.3 s at constant speed, repeating forever and restarting
            // from 0 each time.
            ValueAnimator animator = ValueAnimator.ofInt(0, 360);
            animator.setInterpolator(new LinearInterpolator());
            animator.setDuration(8300L);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.RESTART);
            // Each frame passes the captured view and the animator, with its current 0–360 value,
            // to applyGlowRotation.
            animator.addUpdateListener(new AnimatorUpdateListener() {
                @Override
                public final void onAnimationUpdate(ValueAnimator it) {
                    GiftWithTextView.applyGlowRotation(view, it);
                }
            });
            return animator;
        }
        Bundle arguments = ((OvoGiftBoxFragment)target).getArguments();
        // Missing arguments pass null to Parcels.unwrap. Whenever the unwrapped item is null the
        // result is -1; otherwise an item with category id 7 returns 7, boxed as an Integer.
        GiftCategoryItem item = (GiftCategoryItem) Parcels.unwrap(arguments != null ? arguments.getParcelable("data") : null);
        return item != null ? item.getCategoryId() : -1;
    }
}
