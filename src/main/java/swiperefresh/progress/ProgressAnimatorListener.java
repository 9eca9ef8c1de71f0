/*
 * Chains the drawable's animation cycles: at each repeat of the 0-to-1 animator it applies the end
 * frame, copies it into the ring's previous* fields as the next cycle's start, and advances the
 * color.
 */
package swiperefresh.progress;

import android.animation.Animator;

public final class ProgressAnimatorListener implements Animator.AnimatorListener {

   public final CircularProgressDrawable drawable;
   public final CircularProgressDrawable.RingState ring;

   public ProgressAnimatorListener(CircularProgressDrawable drawable, CircularProgressDrawable.RingState ring) {
      this.drawable = drawable;
      this.ring = ring;
   }

   @Override
   public final void onAnimationCancel(Animator animator) {
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
   }

   @Override
   public final void onAnimationRepeat(Animator animator) {
      CircularProgressDrawable drawable = this.drawable;
      CircularProgressDrawable.RingState ring = this.ring;
      // z true forces the f = 1 frame that applyAnimationFrame otherwise skips.
      drawable.applyAnimationFrame(1.0f, ring, true);
      ring.previousStartTrim = ring.startTrim;
      ring.previousEndTrim = ring.endTrim;
      ring.previousRotation = ring.rotation;
      ring.setColorIndex((ring.colorIndex + 1) % ring.colors.length);
      // After the restarting pass, cancel and start switch to the normal 1332 ms cycle; the new
      // start also resets rotationOffset through onAnimationStart.
      if (drawable.restarting) {
         drawable.restarting = false;
         animator.cancel();
         animator.setDuration(1332);
         animator.start();
         if (ring.showArrow) {
            ring.showArrow = false;
            return;
         }
         return;
      }
      // Otherwise the next cycle's canvas rotation continues 216 degrees further on.
      drawable.rotationOffset += 1.0f;
   }

   @Override
   public final void onAnimationStart(Animator animator) {
      drawable.rotationOffset = 0.0f;
   }
}
