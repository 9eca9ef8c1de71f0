/*
 * Applies a volume level to the gift view's video player, meant to be posted as a Runnable.
 */
package app.gift4;

import club.dratenia.mgvoice.gift.widget.AbsAlphaVideoGiftView;

import com.google.android.exoplayer2.SimpleExoPlayer;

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

    // When no player exists yet, the value is dropped and not stored for later.
    SimpleExoPlayer player = $this$setProgress.mediaPlayer;
    if (player != null) {
      // SimpleExoPlayer takes volume as a gain from 0 to 1.
      player.setVolume(value);
    }
  }
}
