/*
 * Runnable holding an audio session id and two long values. When run, it reaches the player
 * through the owning dispatcher's listener and sends event code 1012 with the current event time
 * and a new SessionEventInvoker to its analytics collector.
 */
package app.audio;

import app.player.PlayerCore;
import android.os.Build;

import presenter.actions.PlaybackAnalytics;
import presenter.actions.SessionEventInvoker;

public final class SessionEventTask implements Runnable {
	public final AudioEventDispatcher owner;
	public final long positionUs;
	public final long durationUs;
	public final int audioSessionId;

  public SessionEventTask(
    AudioEventDispatcher audioEventDispatcher,
    int i,
    long j,
    long j2
  ) {
		this.owner = audioEventDispatcher;
		this.audioSessionId = i;
		this.positionUs = j;
		this.durationUs = j2;
	}

	@Override
  public final void run() {
    PlayerCore.PlayerEventListener listener = this.owner.listener;
		int sdkInt = Build.VERSION.SDK_INT;
		PlaybackAnalytics analytics = listener.player.analyticsCollector;
		analytics.sendEvent(analytics.generateCurrentEventTime(),
			1012,
			new SessionEventInvoker());
  }
}
