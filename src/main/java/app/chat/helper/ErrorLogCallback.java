/*
 * Lottie failure listener that writes each animation load error to the Android log at warning
 * level, including its stack trace.
 */
package app.chat.helper;

import android.util.Log;

import club.dratenia.mgvoice.core.widget.AutoPauseLottieView;

import com.airbnb.lottie.LottieListener;

public final class ErrorLogCallback implements LottieListener<Throwable> {
	@Override
	public final void onResult(Throwable error) {
		Throwable throwable = error;
		Log.w("ErrorLogCallback", "Animation failed to load", throwable);
	}
}
