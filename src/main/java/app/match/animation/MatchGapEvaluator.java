/*
 * Interpolates like IntEvaluator and, as a side effect, stores each frame's interpolated value in
 * the MatchView's centerX before returning it.
 */
package app.match.animation;

import android.animation.IntEvaluator;

import club.dratenia.mgvoice.m_room.widget.match.MatchView;

public final class MatchGapEvaluator extends IntEvaluator {
   public final MatchView view;

   public MatchGapEvaluator(MatchView view) {
      this.view = view;
   }

   @Override
   public final Integer evaluate(float fraction, Integer startValue, Integer endValue) {
      Integer value = super.evaluate(fraction, startValue, endValue);
      this.view.centerX = value.intValue();
      return value;
   }
}
