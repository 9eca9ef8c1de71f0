/*
 * Runnable holding an Exception. Running it sends event code 1018 with the current event time and
 * a new FailureEventInvoker to the player's analytics collector, reached through the owning
 * dispatcher's listener.
 */
package app.audio;

import app.player.PlayerCore;
import android.os.Build;

import presenter.actions.FailureEventInvoker;
import presenter.actions.PlaybackAnalytics;

public final class FailureEventTask implements Runnable {
	public final Exception exception;
	public final AudioEventDispatcher owner;
	public FailureEventTask(AudioEventDispatcher audioEventDispatcher, Exception exc) {
		this.owner = audioEventDispatcher;
		this.exception = exc;
	}

	@Override
	public final void run() {
		PlayerCore.PlayerEventListener listener = this.owner.listener;
		int sdkInt = Build.VERSION.SDK_INT;
		PlaybackAnalytics analytics = listener.player.analyticsCollector;
		analytics.sendEvent(analytics.generateCurrentEventTime(),
			1018,
			new FailureEventInvoker());
	}
}
