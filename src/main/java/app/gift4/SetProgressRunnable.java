package app.gift4;

import club.dratenia.mgvoice.gift.widget.AbsAlphaVideoGiftView;

import om.m1_2;

public final class SetProgressRunnable
    implements Runnable {

  public final AbsAlphaVideoGiftView view;
  public final float progress;

  public SetProgressRunnable(AbsAlphaVideoGiftView view, float progress) {
    this.view = view;
    this.progress = progress;
  }

  @Override
  public final void run() {
    AbsAlphaVideoGiftView $this$setProgress = view;
    float value = progress;

    m1_2 player = $this$setProgress.mediaPlayer;
    // Does nothing when the view has no media player.
    if (player != null) {
      player.r(value);
    }
  }
}
