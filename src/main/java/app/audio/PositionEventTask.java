/*
 * Runnable holding a string and two long values. run sends event code 1009 with the current event
 * time and a new InvokeAudioPosition to the analytics collector of the player behind the owning
 * dispatcher.
 */
package app.audio;

import app.player.PlayerCore;
import android.os.Build;

import presenter.actions.InvokeAudioPosition;
import presenter.actions.PlaybackAnalytics;

public final class PositionEventTask implements Runnable {
	public final String message;
	public final AudioEventDispatcher owner;
	public final long durationUs;
	public final long positionUs;
	public PositionEventTask(AudioEventDispatcher audioEventDispatcher, String str, long j, long j2) {
		this.owner = audioEventDispatcher;
		this.message = str;
		this.positionUs = j;
		this.durationUs = j2;
	}

	@Override
	public final void run() {
		PlayerCore.PlayerEventListener listener = this.owner.listener;
		int sdkInt = Build.VERSION.SDK_INT;
		PlaybackAnalytics analytics = listener.player.analyticsCollector;
		analytics.sendEvent(analytics.generateCurrentEventTime(),
			1009,
			new InvokeAudioPosition());
	}
}
