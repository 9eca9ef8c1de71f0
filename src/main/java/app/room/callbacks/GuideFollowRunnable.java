/*
 * Runnable that calls slideOut on a GuideFollowUserLayout with the arguments 0L, true and false.
 */
package app.room.callbacks;

import club.dratenia.mgvoice.m_room.widget.GuideFollowUserLayout;

public final class GuideFollowRunnable implements Runnable {
  public final GuideFollowUserLayout layout;

  public GuideFollowRunnable(GuideFollowUserLayout layout) {
    this.layout = layout;
  }

  public final void run() {
    layout.slideOut(0L, true, false);
  }
}
