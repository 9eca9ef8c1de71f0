/*
 * Picks one of two actions by kind. Kind 0 starts the RippleView's current rippleAnimator if one
 * exists; any other kind invalidates the WheelView's dial so it is redrawn. target must be a
 * RippleView for kind 0 and a WheelView otherwise, or the cast throws.
 */
package app.match.animation;

import android.animation.AnimatorSet;
import android.view.View;

import club.dratenia.mgvoice.m_room.databinding.LayoutWheelViewBinding;
import club.dratenia.mgvoice.m_room.room.minigame.widget.wheel.WheelView;
import club.dratenia.mgvoice.m_room.widget.match.RippleView;

public final class RippleStartRunnable implements Runnable {
   public final int kind;
   public final View target;

   public RippleStartRunnable(View target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            // A null rippleAnimator makes this a no-op.
            AnimatorSet rippleAnimator = ((RippleView)this.target).rippleAnimator;
            if (rippleAnimator != null) {
               rippleAnimator.start();
            }

            return;
         default:
            LayoutWheelViewBinding binding = ((WheelView)this.target).binding;
            if (binding != null) {
               View dialView = binding.dialView;
               if (dialView != null) {
                  dialView.invalidate();
               }
            }
      }
   }
}
