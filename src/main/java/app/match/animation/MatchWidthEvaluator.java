/*
 * Used by MatchAnimationStarter's exit animation: each interpolated integer becomes the
 * MatchView's matchOffset, and requestLayout is called so every frame's offset reaches layout.
 */
package app.match.animation;

import android.animation.IntEvaluator;

import club.dratenia.mgvoice.m_room.widget.match.MatchView;

public final class MatchWidthEvaluator extends IntEvaluator {
   public final MatchView view;

   public MatchWidthEvaluator(MatchView view) {
      this.view = view;
   }

   @Override
   public final Integer evaluate(float fraction, Integer startValue, Integer endValue) {
      Integer value = super.evaluate(fraction, startValue, endValue);
      this.view.matchOffset = value.intValue();
      this.view.requestLayout();
      return value;
   }
}
