/*
 * Runnable that removes the ImageView held by a FavorLayout.FavorEndListener from the given
 * FavorLayout; both references are fixed at construction.
 */
package app.room.callbacks;

import android.widget.ImageView;

import club.dratenia.mgvoice.m_room.widget.FavorLayout;

public final class FavorRemoveViewRunnable implements Runnable {
  public final FavorLayout layout;
  public final FavorLayout.FavorEndListener item;

  public FavorRemoveViewRunnable(FavorLayout layout, FavorLayout.FavorEndListener item) {
    this.layout = layout;
    this.item = item;
  }

  public final void run() {
    ImageView imageView = item.view;
    layout.removeView(imageView);
  }
}
