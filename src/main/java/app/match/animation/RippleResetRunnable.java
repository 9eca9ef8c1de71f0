/*
 * Returns the RoomMatchView to its guide state. It resizes the ripple to the start item, restarts
 * it as a delayed white outline, and shows the guide view and the start button. It then replaces
 * the guide's looping slide-and-fade AnimatorSet with a new one. Every view may be null, and each
 * step is skipped when its view is missing.
 */
package app.match.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.m_room.widget.match.MatchView;
import club.dratenia.mgvoice.m_room.widget.match.RippleView;
import club.dratenia.mgvoice.m_room.widget.match.RoomMatchView;

public final class RippleResetRunnable implements Runnable {
   public final RoomMatchView view;

   public RippleResetRunnable(RoomMatchView view) {
      this.view = view;
   }

   @Override
   public final void run() {
      RoomMatchView roomMatchView = this.view;
      RippleView rippleView = roomMatchView.rippleView;
      View guideView = roomMatchView.guideView;
      ViewGroup.LayoutParams layoutParams;
      if (rippleView != null) {
         layoutParams = rippleView.getLayoutParams();
      } else {
         layoutParams = null;
      }

      ViewGroup.MarginLayoutParams params;
      // Only ConstraintLayout params are resized; other types leave the ripple size unchanged.
      if (layoutParams instanceof ConstraintLayout.LayoutParams) {
         params = (ViewGroup.MarginLayoutParams)layoutParams;
      } else {
         params = null;
      }

      if (params != null) {
         MatchView matchView = roomMatchView.matchView;
         // Without a MatchView, the params are left untouched.
         if (matchView != null) {
            // The ripple is 2R wide at a margin of half the MatchView's width minus R. For
            // example, width 300 and radius 40 give margin 110 and size 80, covering 110 to 190
            // around 150.
            params.leftMargin = matchView.getWidth() / 2 - matchView.startItemViewR;
            params.width = matchView.startItemViewR * 2;
            params.height = matchView.startItemViewR * 2;
            if (rippleView != null) {
               rippleView.setLayoutParams(params);
            }
         }
      }

      if (rippleView != null) {
         rippleView.setVisibility(View.VISIBLE);
      }

      if (rippleView != null) {
         // The ripple is stopped and rippleAnimator nulled, so no earlier animator stays
         // referenced when startRipple is called with the new settings.
         rippleView.stopRipple();
         rippleView.rippleAnimator = null;
         // The white outline grows from 1x to 2x while fading out over 1500 ms, after a 500 ms
         // delay.
         rippleView.color = Color.WHITE;
         Paint paint = rippleView.paint;
         paint.setColor(Color.WHITE);
         // STROKE draws only the ring, unlike the FILL used when a match starts.
         paint.setStyle(Paint.Style.STROKE);
         rippleView.scaleValues = new float[]{1.0F, 2.0F};
         rippleView.alphaValues = new float[]{1.0F, 0.0F};
         rippleView.animatorDuration = 1500L;
         rippleView.delay = 500L;
         rippleView.startRipple();
      }

      if (guideView != null) {
         guideView.setVisibility(View.VISIBLE);
      }

      View startButton = roomMatchView.startButton;
      if (startButton != null) {
         startButton.setVisibility(View.VISIBLE);
      }

      // end() first jumps a running old set to its final values and fires its end callbacks;
      // cancel and removeAllListeners then leave nothing attached before the field is replaced.
      if (guideView != null) {
         AnimatorSet guideAnimator = roomMatchView.guideAnimator;
         if (guideAnimator != null) {
            guideAnimator.end();
         }

         guideAnimator = roomMatchView.guideAnimator;
         if (guideAnimator != null) {
            guideAnimator.cancel();
         }

         Animator oldAnimator = roomMatchView.guideAnimator;
         if (oldAnimator != null) {
            oldAnimator.removeAllListeners();
         }

         // Both animators use guideAnimatorDuration and start from translationX 0 and alpha 1,
         // wherever the old set left the view.
         AnimatorSet set = new AnimatorSet();
         ObjectAnimator animator = ObjectAnimator.ofFloat(guideView, "translationX", new float[]{0.0F, -100.0F});
         animator.setDuration(roomMatchView.guideAnimatorDuration);
         // Repeats forever and restarts: the guide slides 100 px left while fading to half alpha,
         // then jumps back.
         animator.setRepeatCount(ValueAnimator.INFINITE);
         animator.setRepeatMode(ValueAnimator.RESTART);
         set.playTogether(animator);
         animator = ObjectAnimator.ofFloat(guideView, "alpha", new float[]{1.0F, 0.5F});
         animator.setDuration(roomMatchView.guideAnimatorDuration);
         animator.setRepeatCount(ValueAnimator.INFINITE);
         animator.setRepeatMode(ValueAnimator.RESTART);
         set.playTogether(animator);
         // Stored before start so later code can end or cancel this set.
         roomMatchView.guideAnimator = set;
         set.start();
      }

   }
}
