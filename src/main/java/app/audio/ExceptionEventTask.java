/*
 * Runnable holding an IllegalStateException. run finds the player through the dispatcher's
 * listener and sends event code 1037, stamped with the current event time, to its analytics
 * collector with a new ExceptionEventInvoker.
 */
package app.audio;

import app.player.PlayerCore;
import android.os.Build;

import presenter.actions.ExceptionEventInvoker;
import presenter.actions.PlaybackAnalytics;

public final class ExceptionEventTask implements Runnable {
	public final IllegalStateException error;
	public final AudioEventDispatcher owner;
	public ExceptionEventTask(AudioEventDispatcher audioEventDispatcher, IllegalStateException illegalStateException) {
		this.owner = audioEventDispatcher;
		this.error = illegalStateException;
	}

	@Override
	public final void run() {
		PlayerCore.PlayerEventListener listener = this.owner.listener;
		int sdkInt = Build.VERSION.SDK_INT;
		PlaybackAnalytics analytics = listener.player.analyticsCollector;
		analytics.sendEvent(analytics.generateCurrentEventTime(),
			1037,
			new ExceptionEventInvoker());
	}
}
