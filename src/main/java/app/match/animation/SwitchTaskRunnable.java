/*
 * Picks the action by kind. Kind 0 sets the MatchView's layout height to its current width, making
 * it square; any other kind calls execute on a TaskRunner.TaskCallback target.
 */
package app.match.animation;

import android.view.ViewGroup;

import app.task.TaskRunner;

import club.dratenia.mgvoice.m_room.widget.match.MatchView;

public final class SwitchTaskRunnable implements Runnable {
   public final int kind;
   public final Object target;

   public SwitchTaskRunnable(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            MatchView matchView = (MatchView)this.target;
            ViewGroup.LayoutParams layoutParams = matchView.getLayoutParams();
            // Assumes the view already has layout params; a null would throw here.
            layoutParams.height = matchView.getWidth();
            matchView.setLayoutParams(layoutParams);
            return;
         default:
            TaskRunner.TaskCallback callback = (TaskRunner.TaskCallback)this.target;
            callback.execute();
      }
   }
}
