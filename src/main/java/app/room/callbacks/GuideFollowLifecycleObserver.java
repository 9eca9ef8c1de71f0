/*
 * Lifecycle observer bound to a GuideFollowUserLayout. It ignores every lifecycle event except
 * destroy, when it resets the layout.
 */
package app.room.callbacks;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import club.dratenia.mgvoice.m_room.widget.GuideFollowUserLayout;

public final class GuideFollowLifecycleObserver implements DefaultLifecycleObserver {
  public final GuideFollowUserLayout layout;

  public GuideFollowLifecycleObserver(GuideFollowUserLayout layout) {
    this.layout = layout;
  }

  @Override
  public final void onCreate(LifecycleOwner lifecycleOwner) {
  }

  @Override
  public final void onStart(LifecycleOwner lifecycleOwner) {
  }

  @Override
  public final void onResume(LifecycleOwner lifecycleOwner) {
  }

  @Override
  public final void onPause(LifecycleOwner lifecycleOwner) {
  }

  @Override
  public final void onStop(LifecycleOwner lifecycleOwner) {
  }

  /**
   * Runs once the observed owner reaches DESTROYED, which is a terminal state, so reset happens at
   * most once for each owner this observer is registered on.
   */
  @Override
  public final void onDestroy(LifecycleOwner owner) {
    layout.reset();
  }
}
