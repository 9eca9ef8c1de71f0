/*
 * Runnable that AudioEventDispatcher.dispatchFormatChanged posts to its handler, so run executes
 * on that handler's thread. It sends event code 1014 with a new DecoderInputFormatInvoker to the
 * player's analytics collector. Unlike the sibling tasks, it stamps the event with a time
 * generated for the collector's playbackInfo.period rather than the current event time.
 */
package app.audio;

import app.player.PlayerCore;
import android.os.Build;

import presenter.actions.DecoderInputFormatInvoker;
import presenter.actions.PlaybackAnalytics;

import app.decoder.InputFormat;

public final class DecoderInputFormatEventTask implements Runnable {
        public final AudioEventDispatcher owner;
        public final InputFormat format;

        public DecoderInputFormatEventTask(AudioEventDispatcher audioEventDispatcher, InputFormat format) {
            this.owner = audioEventDispatcher;
            this.format = format;
        }

        @Override
        public final void run() {
            AudioEventDispatcher dispatcher = owner;
            synchronized (format) {
            }
            PlayerCore.PlayerEventListener listener = dispatcher.listener;
            int sdkInt = Build.VERSION.SDK_INT;
            PlaybackAnalytics analytics = listener.player.analyticsCollector;
            analytics.sendEvent(analytics.generateEventTime(analytics.playbackInfo.period),
                1014,
                new DecoderInputFormatInvoker());
        }
    }
