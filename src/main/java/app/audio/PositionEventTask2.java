/*
 * Runnable holding one long value. run sends event code 1011, stamped with the current event time,
 * with a new PositionEventInvoker to the analytics collector of the dispatcher's player.
 */
package app.audio;

import app.player.PlayerCore;
import android.os.Build;

import presenter.actions.PlaybackAnalytics;
import presenter.actions.PositionEventInvoker;

public final class PositionEventTask2 implements Runnable {
	public final AudioEventDispatcher owner;
	public final long positionUs;

  public PositionEventTask2(
		AudioEventDispatcher audioEventDispatcher,
		long j
	) {
		this.owner = audioEventDispatcher;
		this.positionUs = j;
	}

	@Override
  public final void run() {
    PlayerCore.PlayerEventListener listener = this.owner.listener;
		int sdkInt = Build.VERSION.SDK_INT;
		PlaybackAnalytics analytics = listener.player.analyticsCollector;
		analytics.sendEvent(analytics.generateCurrentEventTime(),
			1011,
			new PositionEventInvoker());
  }
}
