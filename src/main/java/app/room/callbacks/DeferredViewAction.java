/*
 * Runnable that performs one deferred action, chosen by kind, on a view or activity given at
 * construction, and casts target to the type that kind expects.
 */
package app.room.callbacks;

import android.view.KeyEvent;

import club.dratenia.mgvoice.m_room.match.RoomMatchActivity;
import club.dratenia.mgvoice.m_room.widget.GuideFollowUserLayout;

// kind 0 runs the guide layout's deferred action, any other kind closes the match screen
public final class DeferredViewAction implements Runnable {
  /**
   * Must be a GuideFollowUserLayout when kind is 0 and a RoomMatchActivity otherwise, or run
   * throws ClassCastException.
   */
  public final KeyEvent.Callback target;
  public final int kind;

  public DeferredViewAction(KeyEvent.Callback target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        ((GuideFollowUserLayout) target).startCountDown();
        break;
      default:
        RoomMatchActivity it = (RoomMatchActivity) target;
        it.onBackPressed();
        break;
    }
  }
}
