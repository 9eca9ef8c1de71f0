package app.chat.helper;

import club.dratenia.mgvoice.core.widget.AutoPauseLottieView;

import animation.ResultCallback;

/**
 * A non-Throwable result throws ClassCastException; a null result passes.
 */
public final class ErrorLogCallback implements ResultCallback {
	@Override
	public final void onResult(Object error) {
		Throwable throwable = (Throwable) error;
		int defaultValue = AutoPauseLottieView.DEFAULT_VALUE;
	}
}
