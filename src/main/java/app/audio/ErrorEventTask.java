/*
 * Runnable carrying a message string. run sends event code 1013 with the current event time and a
 * new ErrorEventInvoker to the analytics collector of the player behind the dispatcher's listener.
 */
package app.audio;

import app.player.PlayerCore;
import android.os.Build;

import presenter.actions.ErrorEventInvoker;
import presenter.actions.PlaybackAnalytics;

public final class ErrorEventTask implements Runnable {
	public final String message;
	public final AudioEventDispatcher owner;
	public ErrorEventTask(AudioEventDispatcher audioEventDispatcher, String str) {
		this.owner = audioEventDispatcher;
		this.message = str;
	}

	@Override
	public final void run() {
		PlayerCore.PlayerEventListener listener = this.owner.listener;
		int sdkInt = Build.VERSION.SDK_INT;
		PlaybackAnalytics analytics = listener.player.analyticsCollector;
		analytics.sendEvent(analytics.generateCurrentEventTime(),
			1013,
			new ErrorEventInvoker());
	}
}
