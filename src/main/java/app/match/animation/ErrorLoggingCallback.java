package app.match.animation;

import app.callback.ResultCallback;

import club.dratenia.mgvoice.m_room.widget.match.HeartbeatAnimationView;

public final class ErrorLoggingCallback implements ResultCallback {
   @Override
   public final void onResult(Object result) {
      // The result must be a Throwable, or the cast throws ClassCastException.
      Throwable error = (Throwable)result;
      int state = HeartbeatAnimationView.DEFAULT_STATE;
   }
}
