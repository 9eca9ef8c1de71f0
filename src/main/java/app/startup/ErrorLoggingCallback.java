package app.startup;

/**
 * The exception passed to onFailure is discarded; nothing is logged.
 */
public final class ErrorLoggingCallback implements com.google.android.gms.tasks.OnFailureListener {

	@Override
	public final void onFailure(Exception ignored) {
	}
}
