/*
 * Runnable holding an InputFormat. run reaches the analytics collector through the dispatcher's
 * listener and player, then sends event code 1008 with the current event time and a new
 * FormatEventInvoker.
 */
package app.audio;

import app.player.PlayerCore;
import android.os.Build;

import presenter.actions.FormatEventInvoker;
import presenter.actions.PlaybackAnalytics;

import app.decoder.InputFormat;

public final class FormatEventTask implements Runnable {
	public final InputFormat format;
	public final AudioEventDispatcher owner;
	public FormatEventTask(AudioEventDispatcher audioEventDispatcher, InputFormat format) {
		this.owner = audioEventDispatcher;
		this.format = format;
	}

	@Override
	public final void run() {
		PlayerCore.PlayerEventListener listener = this.owner.listener;
		int sdkInt = Build.VERSION.SDK_INT;
		PlaybackAnalytics analytics = listener.player.analyticsCollector;
		analytics.sendEvent(analytics.generateCurrentEventTime(),
			1008,
			new FormatEventInvoker());
	}
}
