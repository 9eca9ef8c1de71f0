/*
 * Holds the handler and player listener that the event tasks reach through their owner field.
 * dispatchFormatChanged posts a DecoderInputFormatEventTask to the handler, or does nothing when
 * no handler is set.
 */
package app.audio;

import android.os.Handler;

import app.player.PlayerCore;

import app.decoder.InputFormat;

public final class AudioEventDispatcher {
	public final PlayerCore.PlayerEventListener listener;
	public final Handler handler;

	public AudioEventDispatcher(Handler handler, PlayerCore.PlayerEventListener listener) {
		this.handler = handler;
		this.listener = listener;
	}

	public final void dispatchFormatChanged(InputFormat inputFormat) {
		synchronized (inputFormat){}
		if (this.handler != null) {
			this.handler.post(new DecoderInputFormatEventTask(this, inputFormat));
		}
	}
}
