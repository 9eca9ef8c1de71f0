/*
 * Starts one of two MatchView animations for a RoomMatchView, chosen by guideStarted. With the
 * guide started, it hides and stops the ripple and then plays a new exit AnimatorSet of two linear
 * animators fed through MatchWidthEvaluator and MatchRadiusEvaluator. Otherwise, for an unfinished
 * match, it plays a rotation set fed through MatchPositionEvaluator and MatchItemsEvaluator, which
 * is built once and cached in startAnimatorSet. Each set is stored on the MatchView and given
 * exitRunnable or matchRunnable as its listener.
 */
package app.match.animation;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import club.dratenia.mgvoice.m_room.widget.match.MatchView;
import club.dratenia.mgvoice.m_room.widget.match.RippleView;
import club.dratenia.mgvoice.m_room.widget.match.RoomMatchView;

public final class MatchAnimationStarter implements AnimationStarter {
   public final RoomMatchView view;

   public MatchAnimationStarter(RoomMatchView view) {
      this.view = view;
   }

   @Override
   public final void play() {
      RoomMatchView roomMatchView = this.view;
      MatchView matchView = roomMatchView.matchView;
      RippleView rippleView = roomMatchView.rippleView;
      if (roomMatchView.guideStarted) {
         if (rippleView != null) {
            rippleView.setVisibility(View.GONE);
         }

         if (rippleView != null) {
            rippleView.stopRipple();
         }

         if (matchView != null) {
            AnimatorSet set = new AnimatorSet();
            int[] values = new int[2];
            // The start value is the left edge plus the margin; the end adds the left edge again,
            // a second margin and three selected radii. For example, left 10, margin 20 and radius
            // 30 animate from 30 to 150.
            int offset = matchView.getLeft() + matchView.matchViewMargin;
            values[0] = offset;
            offset = matchView.getLeft() + offset;
            values[1] = offset + matchView.matchViewMargin + matchView.selectedItemViewR * 3;
            ValueAnimator animator = ValueAnimator.ofInt(values);
            animator.setEvaluator(new MatchWidthEvaluator(matchView));
            animator.setInterpolator(new LinearInterpolator());
            long duration = matchView.exitMatchDuration;
            animator.setDuration(duration);
            set.playTogether(animator);
            // The second exit animator runs from 0 to half the view width in parallel with the
            // first, over the same duration.
            animator = ValueAnimator.ofInt(0, matchView.getWidth() / 2);
            animator.setEvaluator(new MatchRadiusEvaluator(matchView));
            animator.setInterpolator(new LinearInterpolator());
            animator.setDuration(duration);
            set.playTogether(animator);
            // The set is stored on the MatchView, then exitRunnable is added as its listener
            // before it starts, so exitRunnable receives this set's start and end callbacks.
            matchView.exitAnimatorSet = set;
            set.addListener(matchView.exitRunnable);
            AnimatorSet exitAnimatorSet = matchView.exitAnimatorSet;
            if (exitAnimatorSet != null) {
               exitAnimatorSet.setDuration(duration);
            }

            exitAnimatorSet = matchView.exitAnimatorSet;
            if (exitAnimatorSet != null) {
               exitAnimatorSet.start();
            }
         }
      } else if (matchView != null && !matchView.matchFinished) {
         // Requires at least three children, which keeps the divisor on the step line at two or
         // more.
         if (matchView.getChildCount() >= 3) {
            // pendingStatus takes the start angle before the rotation set runs.
            matchView.pendingStatus = matchView.startAngle;
            AnimatorSet startAnimatorSet = matchView.startAnimatorSet;
            AnimatorSet set = startAnimatorSet;
            if (startAnimatorSet == null) {
               set = new AnimatorSet();
               // The circle is split into one step per child after the first. Five children give
               // 90 degrees, so LTR animates 360 to 270 and RTL animates 0 to 90.
               int step = 360 / (matchView.getChildCount() - 1);
               boolean rtl = matchView.isRtl();
               int from;
               if (rtl) {
                  from = 0;
               } else {
                  from = 360;
               }

               int to;
               if (matchView.isRtl()) {
                  to = step;
               } else {
                  to = 360 - step;
               }

               ValueAnimator positionAnimator = ValueAnimator.ofInt(from, to);
               positionAnimator.setEvaluator(new MatchPositionEvaluator(matchView));
               positionAnimator.setInterpolator(new LinearInterpolator());
               positionAnimator.setDuration(matchView.animatorDuration);
               set.playTogether(positionAnimator);
               // Grows by the difference in diameter between a selected and a normal item; for
               // example, radii 40 and 30 give 0 to 20.
               ValueAnimator itemsAnimator = ValueAnimator.ofInt(0, matchView.selectedItemViewR * 2 - matchView.normalItemViewR * 2);
               itemsAnimator.setEvaluator(new MatchItemsEvaluator(matchView));
               itemsAnimator.setInterpolator(new LinearInterpolator());
               itemsAnimator.setDuration(matchView.animatorDuration);
               set.playTogether(itemsAnimator);
               set.setDuration(matchView.animatorDuration);
            }

            // On later calls the cached set is reused as it is: it only gets matchRunnable added
            // again and is restarted.
            matchView.startAnimatorSet = set;
            set.addListener(matchView.matchRunnable);
            startAnimatorSet = matchView.startAnimatorSet;
            if (startAnimatorSet != null) {
               startAnimatorSet.start();
            }
         }
      }

   }
}
