/*
 * Dispatches on kind to one of three unrelated UI actions, and target must have the type that the
 * chosen branch casts to, or run throws ClassCastException. Kind 0 starts the RoomMatchView's
 * match. Kind 2 scrolls the feedback screen by the keyboard height. Any other kind resets the
 * wheel dial's spin start time to the wheel's per-turn time.
 */
package app.match.animation;

import android.view.View;

import app.wheel2.DialSpinAnimator;

import club.dratenia.mgvoice.m_room.databinding.LayoutWheelViewBinding;
import club.dratenia.mgvoice.m_room.room.minigame.widget.wheel.DialView;
import club.dratenia.mgvoice.m_room.room.minigame.widget.wheel.WheelView;
import club.dratenia.mgvoice.m_room.widget.match.RoomMatchView;
import club.dratenia.mgvoice.m_userhome.databinding.ActivityFeedbackBinding;
import club.dratenia.mgvoice.m_userhome.feedback.FeedbackActivity;

public final class MatchUiRunnable implements Runnable {
   public final int kind;
   public final Object target;

   public MatchUiRunnable(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      Object target = this.target;
      // Kind 1, and every value other than 0 and 2, falls through to the wheel branch.
      switch (kind) {
         case 0:
            RoomMatchView roomMatchView = (RoomMatchView)target;
            roomMatchView.startMatch();
            return;
         case 2:
            FeedbackActivity activity = (FeedbackActivity)target;
            ActivityFeedbackBinding feedbackBinding = activity.getBinding();
            if (feedbackBinding != null) {
               View sclFeedback = feedbackBinding.sclFeedback;
               if (sclFeedback != null) {
                  // Moves the scroll position down by the keyboard height in pixels.
                  sclFeedback.scrollBy(0, activity.getKeyboardHeight());
               }
            }

            return;
         default:
            WheelView wheelView = (WheelView)target;
            LayoutWheelViewBinding wheelBinding = wheelView.binding;
            if (wheelBinding != null) {
               DialView dialView = wheelBinding.dialView;
               if (dialView != null) {
                  DialSpinAnimator rotateAnimator = dialView.rotateAnimator;
                  if (rotateAnimator != null) {
                     // A missing binding, dial or rotate animator skips the reset without error.
                     long turnTime = wheelView.getEcahTurnTime();
                     rotateAnimator.resetStartTime(turnTime);
                  }
               }
            }
      }
   }
}
