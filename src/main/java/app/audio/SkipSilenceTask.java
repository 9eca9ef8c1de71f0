/*
 * Runnable that applies a skip-silence flag to the player behind the dispatcher's listener and
 * announces the change.
 */
package app.audio;

import app.player.PlayerCore;
import android.os.Build;

public final class SkipSilenceTask implements Runnable {
  public final AudioEventDispatcher owner;
  public final boolean skipSilence;

  public SkipSilenceTask(AudioEventDispatcher audioEventDispatcher, boolean skipSilence) {
    this.owner = audioEventDispatcher;
    this.skipSilence = skipSilence;
  }

  @Override
  public final void run() {
    PlayerCore.PlayerEventListener listener = this.owner.listener;
    int sdkInt = Build.VERSION.SDK_INT;
    PlayerCore player = listener.player;
    // Acts only on a change, so repeated tasks with the same value notify nobody. The field is set
    // before notifying, so analytics and each AudioListener see the new value.
    if (player.skipSilenceEnabled != this.skipSilence) {
      player.skipSilenceEnabled = this.skipSilence;
      player.analyticsCollector.onSkipSilenceChanged(this.skipSilence);
      for (AudioListener audioListener : player.audioListeners) {
        audioListener.onSkipSilenceChanged(player.skipSilenceEnabled);
      }
    }
  }
}
