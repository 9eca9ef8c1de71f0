/*
 * Runs once per animator frame: sets the ring color, recomputes the arc geometry from the animated
 * value, then invalidates so draw repaints with the new state.
 */
package swiperefresh.progress;

import android.animation.ValueAnimator;

public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {

   public final CircularProgressDrawable drawable;
   public final CircularProgressDrawable.RingState ring;

   public ProgressUpdateListener(CircularProgressDrawable drawable, CircularProgressDrawable.RingState ring) {
      this.drawable = drawable;
      this.ring = ring;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      float f = (Float) animator.getAnimatedValue();
      CircularProgressDrawable.RingState ring = this.ring;
      CircularProgressDrawable.updateRingColor(f, ring);
      CircularProgressDrawable drawable = this.drawable;
      // Passing false lets applyAnimationFrame skip a value of exactly 1, which the repeat
      // listener applies instead.
      drawable.applyAnimationFrame(f, ring, false);
      drawable.invalidateSelf();
   }
}
