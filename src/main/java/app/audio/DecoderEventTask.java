/*
 * Runnable for a decoder event. run follows the dispatcher's listener to its player's analytics
 * collector and sends event code 1010 with the current event time and a new DecoderEventInvoker.
 * The source info and decoder counters given to the constructor stay on the task as final fields.
 */
package app.audio;

import app.player.PlayerCore;
import app.player.SourceInfo;
import android.os.Build;

import presenter.actions.DecoderEventInvoker;
import presenter.actions.PlaybackAnalytics;

import app.decoder.DecoderStats;

public final class DecoderEventTask implements Runnable {
	public final DecoderStats counters;
	public final AudioEventDispatcher owner;
	public final SourceInfo source;
	public DecoderEventTask(AudioEventDispatcher audioEventDispatcher, SourceInfo sourceInfo, DecoderStats decoderCounters) {
		this.owner = audioEventDispatcher;
		this.source = sourceInfo;
		this.counters = decoderCounters;
	}

	@Override
	public final void run() {
		PlayerCore.PlayerEventListener listener = this.owner.listener;
		int sdkInt = Build.VERSION.SDK_INT;
		PlaybackAnalytics analytics = listener.player.analyticsCollector;
		analytics.sendEvent(analytics.generateCurrentEventTime(),
			1010,
			new DecoderEventInvoker());
	}
}
